/*
 * Wires a real AddToWishlistCallback over HomeViewModel into a PostListComposeAdapter card. It
 * follows one heart tap through to the HTTP request, the view model's state and the drawn heart
 * colour. The shop rule is ordered before the compose rule so the server is up before MainActivity
 * starts.
 */
package app.postlist

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cyrotra.android.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServerRule
import util.Resource
import viewmodel.HomeViewModel
import viewmodel.ViewModelFactory

/** The app's wish-list callback behind a product card, against the stand-in shop server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWishListTest {
    @get:Rule(order = 0)
    val shop = ShopServerRule()

    @get:Rule(order = 1)
    val compose: MainActivityRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun cardHeartPutsTheProductOnTheSignedInUsersWishList() {
        // Visible with an image, so the card shows a heart; productId 2 becomes the path segment
        // of the request.
        val tote = PostItem().apply { productId = "2"; title = "Canvas tote"; visible = true; imageUrls.add("images/tote.png") }
        val home = ViewModelProvider(compose.activity, ViewModelFactory(compose.activity))[HomeViewModel::class.java]
        val app = object : PostListCallbacks {
            override fun openItem(item: PostItem) {}
            // Only the wish-list add goes through the app's callback, with token demo|1; the other
            // operations answer false.
            override fun addToWishlist(id: String, callback: (Boolean) -> Unit) = AddToWishlistCallback(home, "demo|1")(id, callback)
            override fun removeFromWishlist(id: String, callback: (Boolean) -> Unit) = callback(false)
            override fun addToCart(id: String, callback: (Boolean) -> Unit) = callback(false)
            override fun updateCartQuantity(item: PostItem, quantity: Int) {}
        }
        // The adapter's third callback is not needed here.
        val adapter = PostListComposeAdapter(compose.activity, app) { _, _, _ -> }
        val rv = compose.show { RecyclerView(it).apply { layoutManager = LinearLayoutManager(it); this.adapter = adapter } }
        compose.runOnUiThread { adapter.submitData(compose.activity.lifecycle, PagingData.from(listOf(tote))) }
        // The heart is the clickable node with the Image role; the unmerged tree reaches it inside
        // the card.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image) and hasClickAction(), useUnmergedTree = true).performClick()
        // expanded turns true only once the callback reports success, so this waits for the whole
        // request round trip.
        compose.waitUntil(10_000) { compose.runOnIdle { tote.expanded } }
        // Requests made during launch are skipped until the first POST; the | in the token arrives
        // percent-encoded as %7C.
        assertEquals("POST /api/wishlist/2?token=demo%7C1", generateSequence { shop.take() }.first { it.startsWith("POST") })
        // The view model now holds the id as a successful list.
        assertEquals(Resource.Success(arrayListOf("2")), home.wishListIds.value)
        // Same point and colour that ProductListsTest reads after a successful wish.
        assertEquals(0xFFE53935.toInt(), compose.pixel(rv.getChildAt(0), 126, 17))
    }
}
