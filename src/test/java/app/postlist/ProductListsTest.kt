/*
 * Covers PostListComposeAdapter's product card, RelatedProductsAdapter and SpacingDecoration
 * inside a RecyclerView in MainActivity's container. A shared PostListCallbacks records every call
 * in calls. It answers each wish, unwish or cart request with the next value from answers, so
 * tests queue exactly the outcomes they want before tapping. Cards are checked through merged
 * text, text styles from the text layout result, pixels at fixed points, and clickable nodes
 * picked by their index in the unmerged tree.
 */
package app.postlist

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cyrotra.android.ui.activities.MainActivity
import app.theme.inStockColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import shopserver.ShopServerRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import theme.ThemeConfig

/** The product card, the two adapters and the grid decoration, shown in MainActivity's container. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductListsTest {
    @get:Rule(order = 0)
    val shop = ShopServerRule()

    @get:Rule(order = 1)
    val compose: MainActivityRule = createAndroidComposeRule<MainActivity>()

    private val calls = mutableListOf<String>()
    /**
     * Consumed front first; removeFirst throws NoSuchElementException if a callback runs with
     * nothing queued.
     */
    private val answers = ArrayDeque<Boolean>()
    private val callbacks = object : PostListCallbacks {
        override fun openItem(item: PostItem) { calls += "open ${item.productId}" }
        override fun addToWishlist(id: String, callback: (Boolean) -> Unit) { calls += "wish $id"; callback(answers.removeFirst()) }
        override fun removeFromWishlist(id: String, callback: (Boolean) -> Unit) { calls += "unwish $id"; callback(answers.removeFirst()) }
        override fun addToCart(id: String, callback: (Boolean) -> Unit) { calls += "cart $id"; callback(answers.removeFirst()) }
        override fun updateCartQuantity(item: PostItem, quantity: Int) { calls += "qty $quantity" }
    }

    /**
     * A fully filled product. The card shows the title without its HTML tags, and the image URL
     * points at no file, so loading fails.
     */
    private fun shirt(id: String = "7") = PostItem().apply {
        productId = id; itemKey = id; title = "<b>Blue shirt</b>"; rating = "4.5"; reviewCount = 12; showReviewCount = true
        price = "20"; originalPrice = "$20"; discountPrice = "$15"; onSale = true; inStock = true; labelType = 1
        label = "In stock"; stock = 5; productType = "simple"; visible = true; imageUrls.add("file:///missing.png")
        hasDiscount = true; discountType = 1; discountPercent = "25"; primaryLabel = "#2e7d32"; secondaryLabel = "#ffffff"
    }

    private fun list(adapter: RecyclerView.Adapter<*>) = compose.show {
        // No item animator, so rebinding and scrolling take effect at once.
        RecyclerView(it).apply { layoutManager = LinearLayoutManager(it); itemAnimator = null; this.adapter = adapter }
    }

    /**
     * GetTextLayoutResult fills the list with the layout of the matched text; its input style is
     * what the card asked for.
     */
    private fun style(text: String): TextStyle {
        val results = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText(text, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(results) }
        return results[0].layoutInput.style
    }

    /**
     * Order follows the unmerged tree, so the indices used below depend on the card's layout.
     */
    private fun clickables() = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)

    @Test
    fun cardShowsTheProductAndChangesOnlyWhenItsCallbacksSucceed() {
        val item = shirt()
        val adapter = PostListComposeAdapter(compose.activity, callbacks) { _, _, _ -> }
        val rv = list(adapter)
        compose.runOnUiThread { adapter.submitData(compose.activity.lifecycle, PagingData.from(listOf(item))) }
        // Title, rating, review count, discount price, original price, label and discount percent,
        // in that order.
        compose.onNode(hasText("Blue shirt")).assertTextEquals("Blue shirt", "4.5", "(12)", "$15", "$20", "In stock", "25%")
        // The original price is struck through.
        assertEquals(TextDecoration.LineThrough, style("$20").textDecoration)
        assertEquals(inStockColor, style("In stock").color)
        val card = rv.getChildAt(0)
        // the image fails to load: the placeholder shows; the heart is grey until a wish succeeds
        compose.waitUntil(10_000) { compose.pixel(card, 60, 60) == 0xFFD7CCC8.toInt() }
        assertEquals(0xFFB0B0B0.toInt(), compose.pixel(card, 126, 17))
        val heart = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image) and hasClickAction()
        // The first wish fails, the second succeeds, and the third answer is for the cart.
        answers += listOf(false, true, true)
        compose.onNode(heart, useUnmergedTree = true).performClick()
        // A failed wish leaves the card unchanged.
        assertFalse(item.expanded)
        assertEquals(0xFFB0B0B0.toInt(), compose.pixel(card, 126, 17))
        compose.onNode(heart, useUnmergedTree = true).performClick()
        assertTrue(item.expanded)
        assertEquals(0xFFE53935.toInt(), compose.pixel(card, 126, 17))
        // cart: the plus button, then the stepper
        clickables()[3].performClick()
        compose.onNodeWithText("1").assertExists()
        // Index 5 raises and index 4 lowers: 1 to 2 to 3, then back to 2, each reported as qty
        // with the new value.
        clickables()[5].performClick()
        clickables()[5].performClick()
        clickables()[4].performClick()
        assertEquals(2, item.quantity)
        compose.onNodeWithText("Blue shirt").performClick()
        assertEquals(listOf("wish 7", "wish 7", "cart 7", "qty 2", "qty 3", "qty 2", "open 7"), calls)
        // a reload rebinds the row to a fresh item under the same key: the card starts from that item
        calls.clear()
        // Same productId and itemKey, new title.
        compose.runOnUiThread { adapter.submitData(compose.activity.lifecycle, PagingData.from(listOf(shirt().apply { title = "Blue shirt II" }))) }
        compose.waitUntil(5000) { compose.onAllNodesWithText("Blue shirt II").fetchSemanticsNodes().isNotEmpty() }
        // The old quantity of 2 is not carried over.
        compose.onNodeWithText("2").assertDoesNotExist()
        answers += listOf(true, true)
        // The fresh item is not wished, so the tap adds again (wish, not unwish), and the cart
        // shows its plus button again.
        compose.onNode(heart, useUnmergedTree = true).performClick()
        clickables()[3].performClick()
        assertEquals(listOf("wish 7", "cart 7"), calls)
    }

    @Test
    fun adapterGivesEachItemItsOwnCardStylesAndState() {
        val mug = PostItem().apply {
            productId = "8"; itemKey = "8"; title = "Mug"; originalPrice = "$9"; productType = "simple"; stock = 3; addedToCart = true
            aspectRatio = "2" // a single number: 2 to 1
        }
        val adapter = PostListComposeAdapter(compose.activity, callbacks) { _, _, _ -> }
        val rv = list(adapter)
        val shirt = shirt()
        // Twenty more rows with ids 10 to 29, so the list has 22 items and positions run to 21.
        val more = (10..29).map { shirt("$it").apply { title = "Shirt $it"; hasDiscount = false } }
        compose.runOnUiThread { adapter.submitData(compose.activity.lifecycle, PagingData.from(listOf(shirt, mug) + more)) }
        compose.onNode(hasText("Blue shirt")).assertTextEquals("Blue shirt", "4.5", "(12)", "$15", "$20", "In stock", "25%")
        // A missing rating shows 0.0, and a missing review count shows an empty text.
        compose.onNode(hasText("Mug")).assertTextEquals("Mug", "0.0", "", "$9")
        compose.onNode(hasText("Mug")).onChildren().assertCountEquals(0) // no image, so no heart; in the cart already, so no cart button
        // Title in 12 sp medium, price in 10 sp semibold.
        with(style("Mug")) { assertEquals(12.sp, fontSize); assertEquals(FontWeight.Medium, fontWeight) }
        with(style("$9")) { assertEquals(10.sp, fontSize); assertEquals(FontWeight.SemiBold, fontWeight) }
        // rows scrolled away and back are drawn anew: the quantity comes back from the item (kept in position)
        answers += true
        // The shirt card's last child is its cart button.
        compose.onNode(hasText("Blue shirt")).onChildren().onLast().performClick()
        compose.onNodeWithText("1").assertExists()
        // Position 21 is Shirt 29, the last row; the shirt row leaves the screen, and its 1 goes
        // with it.
        compose.runOnUiThread { rv.scrollToPosition(21) }
        compose.onNodeWithText("Shirt 29").assertExists()
        compose.onNodeWithText("1").assertDoesNotExist()
        compose.runOnUiThread { rv.scrollToPosition(0) }
        // Rebinding position 0 shows 1 again, read from the item.
        compose.onNodeWithText("1").assertExists()
    }

    @Test
    fun relatedProductsOpenOnCardTapAndAddOnCartTap() {
        val taps = mutableListOf<String>()
        // Two cards; the second's label is changed so it can be found.
        val items = arrayListOf(shirt("7"), shirt("8").apply { label = "Few left" })
        list(RelatedProductsAdapter(compose.activity, RecordingActions(), items) { item, open, pos -> taps += "${item.productId} $open $pos" })
        // Related cards also show the two label colours as text and the plain price 20.
        compose.onNode(hasText("Few left")).assertTextEquals("Few left", "#2e7d32", "#ffffff", "25%", "4.5", "(12)", "20")
        compose.onNode(hasText("Few left")).performClick()
        clickables()[1].performClick()
        // The callback gets the item, whether to open it, and a position: a card tap opens 8,
        // while the cart tap on 7 does not.
        assertEquals(listOf("8 true 0", "7 false 0"), taps)
    }

    @Test
    fun decorationSpacesTwoColumnsMirroredForRightToLeftAndDrawsACardBehindEachChild() {
        // Four plain 80 px views, two per row in the grid.
        val boxes = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 4
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80) }) {}
        }
        val rv = compose.show {
            RecyclerView(it).apply { layoutManager = GridLayoutManager(it, 2); adapter = boxes; addItemDecoration(SpacingDecoration(0xFF3064F9.toInt())) }
        }
        // left, top and right offsets of each child
        fun insets() = compose.runOnIdle {
            (0 until 4).map { i -> rv.getChildAt(i).let { c -> Rect().also { rv.getDecoratedBoundsWithMargins(c, it); it.set(c.left - it.left, c.top - it.top, it.right - c.right, 0) } } }
        }
        // The left column gets 9 px on the right and the right column 8 px on the left, 17 px
        // between columns; the second row gets 17 px on top.
        assertEquals(listOf(Rect(0, 0, 9, 0), Rect(8, 0, 0, 0), Rect(0, 17, 9, 0), Rect(8, 17, 0, 0)), insets())
        val second = rv.getChildAt(1)
        // The child's centre shows the card colour given to the decoration.
        assertEquals(0xFF3064F9.toInt(), compose.pixel(rv, second.left + 40, second.top + 40))
        // The child's left edge samples a different colour from its centre.
        assertEquals(0xFFE3E6E9.toInt(), compose.pixel(rv, second.left, second.top + 40))
        try {
            // isRtl is global, so it is reset in finally for other tests.
            ThemeConfig.isRtl = true
            // RecyclerView keeps the computed offsets until the decorations are invalidated.
            compose.runOnUiThread { rv.invalidateItemDecorations() }
            // Mirrored: the 9 and 8 px gaps swap sides, and the top gaps stay.
            assertEquals(listOf(Rect(9, 0, 0, 0), Rect(0, 0, 8, 0), Rect(9, 17, 0, 0), Rect(0, 17, 8, 0)), insets())
        } finally {
            ThemeConfig.isRtl = false
        }
    }
}
