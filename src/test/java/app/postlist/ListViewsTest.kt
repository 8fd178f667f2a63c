/*
 * Shows AMSProductListComposeView and AMSPostListComposeView in MainActivity's container and
 * checks what each draws. It also checks which listener call every control produces. Listeners
 * record calls as strings, so each test ends by comparing their exact order. Illustrations are
 * told apart by the colour at the centre of the single Image node, and network state is set
 * through Robolectric shadows of ConnectivityManager.
 */
package app.postlist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.geometry.Offset
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import app.cyrotra.android.ui.activities.MainActivity
import com.appmysite.baselibrary.custompost.AMSPostListComposeView
import com.appmysite.baselibrary.custompost.AMSProductListComposeView
import com.appmysite.baselibrary.custompost.SinglePostListCallbacks
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import shopserver.ShopServerRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The product and post list views with their controls, shown in MainActivity's container. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListViewsTest {
    @get:Rule(order = 0)
    val shop = ShopServerRule()

    @get:Rule(order = 1)
    val compose: MainActivityRule = createAndroidComposeRule<MainActivity>()

    /**
     * Matches any node with the Image role; onNode with it needs exactly one such node.
     */
    private val image = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)

    /**
     * One static page with no further loads.
     */
    private fun products(vararg items: PostItem) = flowOf(PagingData.from(items.toList()))

    /**
     * boundsInRoot is relative to the compose root, which here is the list view itself, so the
     * same point can be sampled from its bitmap.
     */
    private fun imageColour(view: android.view.View): Int {
        val centre = compose.onNode(image).fetchSemanticsNode().boundsInRoot.center
        return compose.pixel(view, centre.x.toInt(), centre.y.toInt())
    }

    @Test
    fun productListShowsProductsAndHandsEachControlToItsListener() {
        val actions = RecordingActions()
        val shirt = PostItem().apply { productId = "7"; title = "Blue shirt"; price = "$20"; hasDiscount = true; discountPercent = "25" }
        compose.show { AMSProductListComposeView(it).apply { listener = actions; setProducts(products(shirt)) } }
        // The merged card text: title, price, and discountPercent shown with a percent sign.
        compose.onNode(hasText("Blue shirt")).assertTextEquals("Blue shirt", "$20", "25%")
        assertTrue(shirt.expanded) // the listener's flag for the item
        // The availability answer is logged under this tag.
        assertTrue(ShadowLog.getLogsForTag("ValueOfIsIAP").any { it.msg == "true" })
        // Tapping the filled heart only flips it on the card: no matching call appears in the
        // recorded list.
        compose.onNodeWithText("♥").performClick()
        compose.onNodeWithText("♡").assertExists()
        assertFalse(shirt.expanded)
        // Tapped in this order, which the expected list below follows.
        for (control in listOf("Add to cart", "Blue shirt", "Back", "Reload", "Retry")) compose.onNodeWithText(control).performClick()
        compose.onNode(isToggleable()).performClick()
        // The bind-time queries come first (flag, iap, state), then one entry per tap; the toggle
        // reports loading true.
        assertEquals(listOf("flag 7", "iap 7", "state 7", "cart 7 1", "open 7", "back", "reload", "retry", "loading true"), actions.calls)
        // online, the network check reloads and puts the product image in the list's place
        val connectivity = compose.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A Wi-Fi transport on the active network is what lets the check see the device as online.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        compose.onNodeWithText("Check network").performClick()
        // The product text is gone once the network check has run.
        compose.onNodeWithText("Blue shirt").assertDoesNotExist()
        compose.onNode(image).assertExists()
        assertEquals("reload", actions.calls.last())
    }

    @Test
    fun emptyProductListShowsItsIllustrationAndReloadsFromIt() {
        val actions = RecordingActions()
        // endOfPaginationReached is true on every side, so paging treats the list as finished and
        // empty.
        val done = LoadState.NotLoading(true)
        val empty = flowOf(PagingData.empty<PostItem>(LoadStates(done, done, done)))
        val view = compose.show { AMSProductListComposeView(it).apply { listener = actions; setProducts(empty) } }
        // Each empty state draws its illustration in its own colour; this is the
        // finished-but-empty one.
        assertEquals(0xFF00ACC1.toInt(), imageColour(view))
        // The image and its container each reload, one call per tap.
        compose.onNode(image).performClick()
        compose.onNode(image).onParent().performClick()
        assertEquals(listOf("reload", "reload"), actions.calls)
        // A refresh error switches to another illustration.
        val failed = LoadStates(LoadState.Error(Exception("offline")), done, done)
        compose.runOnUiThread { view.setProducts(flowOf(PagingData.empty(failed))) }
        assertEquals(0xFF9E9E9E.toInt(), imageColour(view))
        // With retry off, the illustration changes again and loses its click action.
        compose.runOnUiThread { view.retryEnabled = false; view.setProducts(empty) }
        assertEquals(0xFFD7CCC8.toInt(), imageColour(view))
        assertFalse(compose.onNode(image).fetchSemanticsNode().config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick))
    }

    @Test
    fun postListShowsTranslatedPostsAndHandsEachControlToItsListener() {
        val calls = mutableListOf<String>()
        val host = object : SinglePostListCallbacks {
            override fun requestItemState(id: String, callback: (Boolean) -> Unit) { calls += "state $id"; callback(true) }
            override fun onItemClick(item: PostItem) { calls += "click ${item.productId}" }
            override fun onRefresh() { calls += "pull" }
            override fun load() { calls += "load" }
            override fun refresh() { calls += "refresh" }
        }
        // The post has a name and subtitle but no title or description, while the cap already has
        // a title and description.
        val post = PostItem().apply { productId = "3"; name = "Spring sale"; subtitle = "All shirts 20% off" }
        val cap = PostItem().apply { productId = "4"; title = "Cap"; description = "Wool"; productType = "simple" }
        val view = compose.show { AMSPostListComposeView(it).apply { listener = host; setPosts(products(post, cap)) } }
        // The view copies name and subtitle onto the item as title and description asynchronously,
        // so the test waits for both.
        compose.waitUntil(5_000) { post.title != null && post.description != null }
        compose.onNode(hasText("Spring sale")).assertTextEquals("Spring sale", "All shirts 20% off")
        assertEquals(listOf("Spring sale", "All shirts 20% off"), listOf(post.title, post.description))
        compose.onNode(hasText("Cap")).assertTextEquals("Cap", "Wool")
        // Each item is asked for its state; the order is not fixed, so the calls are compared as a
        // set.
        assertEquals(setOf("state 3", "state 4"), calls.toSet())
        assertTrue(post.expanded)
        calls.clear()
        // Tapping the first Saved label turns it to Save and clears expanded.
        compose.onAllNodesWithText("Saved")[0].performClick()
        compose.onNodeWithText("Save").assertExists()
        assertFalse(post.expanded)
        // Tapped in the order the expected list records them.
        for (control in listOf("Spring sale", "Cap", "Load", "Refresh")) compose.onNodeWithText(control).performClick()
        compose.onNode(isToggleable()).performClick()
        // The toggle switches the layout to grid.
        assertTrue(view.isGrid)
        // A drag starting just below the top, made of 20 moves of 15 px, pulls down 300 px and
        // fires onRefresh, recorded as pull.
        compose.onNode(hasScrollAction()).performTouchInput { down(Offset(centerX, top + 5f)); repeat(20) { moveBy(Offset(0f, 15f)) }; up() }
        // After the clear, the list starts with one more state 3, then one entry per tap.
        assertEquals(listOf("state 3", "click 3", "click 4", "load", "refresh", "pull"), calls)
    }
}
