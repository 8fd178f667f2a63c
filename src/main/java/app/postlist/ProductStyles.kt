/*
 * Adapts PostListComposeAdapter to what a product card needs. ProductStyles copies the adapter's
 * colours and listener when it is built, and exposes the adapter's per-item helpers as bound
 * function references. ProductItem builds a fresh ProductStyles on every composition and hands it,
 * with the item, to ProductItemView.
 */
package app.postlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.text.TextStyle

/**
 * The product card's styles, read from the list adapter: its colours, its typography and its
 * helpers under the names the card uses, and its listener as the card's callbacks.
 */
class ProductStyles(adapter: PostListComposeAdapter) {
    /**
     * May be null. It is read when this object is built, so a later listener change reaches the
     * card only when ProductItem composes again.
     */
    val callbacks: PostListCallbacks? = adapter.listener
    val backgroundColor = adapter.cardColor
    val borderColor = adapter.badgeColor
    val imageBackgroundColor = adapter.surfaceColor
    val titleColor = adapter.titleColor
    val ratingColor = adapter.labelColor
    val priceColor = adapter.priceColor
    val oldPriceColor = adapter.discountPriceColor
    val accentColor = adapter.accentColor
    /**
     * Wraps the adapter's Typography as it is when this object is built.
     */
    val typography = Typography(adapter.typography)

    /** Whether to show the review star, and the review count text. */
    val buildStatusColors: (PostItem) -> Pair<Boolean, String> = adapter::reviewInfo
    val parseRating: (PostItem) -> Float = adapter::ratingValue
    val buildPriceHtml: (PostItem) -> Pair<String, String> = adapter::priceInfo
    val getStockLabel: (PostItem) -> String = adapter::stockLabel
    val getStockStatus: (PostItem) -> Pair<String, String> = adapter::stockColors

    /** The discount badge: background and text colour (hex text) and the label. */
    val buildReviewLabel: (PostItem) -> Triple<String, String, String> = adapter::discountInfo
    val isAddToCartVisible: (PostItem) -> Boolean = adapter::isCartVisible

    /** The card's text styles, taken from the adapter's h1..h5 (title 12sp, counter 10sp bold...). */
    class Typography(styles: androidx.compose.material.Typography) {
        /**
         * Each card style reads one fixed slot of the adapter's Typography, so changing a slot
         * changes every card that uses it.
         */
        val titleStyle: TextStyle = styles.h3
        val ratingStyle: TextStyle = styles.h1
        val priceStyle: TextStyle = styles.h2
        val labelStyle: TextStyle = styles.h4
        val counterStyle: TextStyle = styles.h5
    }
}

/**
 * One row of the adapter. The key gives each item its own remembered state, so a row rebound to
 * another item does not show the quantity, heart or title of the item it showed before.
 */
@Composable
fun ProductItem(item: PostItem, adapter: PostListComposeAdapter) {
    // A new ProductStyles is built on each recomposition, so adapter changes take effect the next
    // time this row composes.
    key(item) { ProductItemView(item, ProductStyles(adapter)).Content() }
}
