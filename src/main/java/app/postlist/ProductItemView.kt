/*
 * Draws one product as a horizontal card. The left side shows an image; the right side shows the
 * title, rating, price and stock text, and a discount badge and an add-to-cart control sit on top
 * of the card. ProductItemView keeps the PostItem and the ProductStyles and reads colours,
 * typography and derived labels from the styles. Content() passes taps (open, wishlist, cart) to
 * styles.callbacks when that is non-null. The results come back through lambdas that update both
 * the PostItem (expanded, quantity) and remembered Compose state, so the card recomposes. The cart
 * count is remembered state seeded from product.position: 0 shows a single plus button, and any
 * other value shows a minus/count/plus stepper.
 */
package app.postlist

import android.text.Html
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cyrotra.android.R
import app.theme.TextConverter
import app.theme.discountBackgroundColor
import app.theme.discountTextColor
import app.theme.inStockColor
import app.theme.outOfStockColor
import app.theme.parseColor
import app.theme.placeholderImage
import coil.compose.rememberAsyncImagePainter

/**
 * Has no state of its own beyond the two constructor values. The tap handlers in Content() write
 * to product's expanded and quantity fields directly, so the same PostItem instance carries those
 * changes to anyone else holding it.
 */
class ProductItemView(
    private val product: PostItem,
    private val styles: ProductStyles,
) {

    // ═══════════════════════════════════════════════════════
    // CONTENT
    // ═══════════════════════════════════════════════════════

    @Composable
    fun Content() {
        // A CompositionLocal can only be read during composition, so the haptic handle is captured
        // here and then used inside the click lambdas further down.
        val haptic = LocalHapticFeedback.current

        // Image proportions, written as "width:height"
        val ratioText = product.aspectRatio
        // Example: "3:4" gives an aspect ratio of 3/4 = 0.75. With the 134dp-wide image box that
        // makes the image about 178.7dp tall. A single number is its ratio to 1. Null or empty text
        // falls back to 1:1.
        val proportion1: String
        // Both parts are declared without a value so that each branch of the if below must assign
        // them exactly once.
        val proportion2: String
        if (!ratioText.isNullOrEmpty()) {
            // Takes the text before the first colon. Anything after a second colon is ignored, so
            // "3:4:5" uses 3 and 4. Both parts go through toFloat() when the image is laid out, so
            // they must be numeric text.
            proportion1 = ratioText.split(":")[0]
            proportion2 = ratioText.split(":").getOrElse(1) { "1" }
        } else {
            // A null or empty ratio falls back to "1" over "1", which makes the image square.
            proportion1 = "1"
            proportion2 = "1"
        }
        // Holds the cart count shown by the add-to-cart control. remember without keys keeps this
        // value for as long as this call site stays composed, so a later change to
        // product.position does not reset it. Only the taps below change it.
        val currentPosition = remember { mutableStateOf(product.position) }

        // Corner radius of the image
        val imageV = if (product.cornerStyle == "soft_corner") 10f else 0f

        // The padding comes before clip and clickable, so the 9dp margin on the sides and bottom
        // lies outside the rounded clip and does not react to taps. The ripple and the tap area
        // stay inside the 10dp-rounded shape. Later children of this Box are drawn on top of the
        // card Row, which is how the badge and cart button overlay it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(styles.backgroundColor)
                .padding(start = 9.dp, top = 0.dp, end = 9.dp, bottom = 9.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable { styles.callbacks?.openItem(product) }
        ) {
            // ── Card container
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(BorderStroke(1.dp, styles.borderColor), RoundedCornerShape(10.dp))
                    .background(styles.backgroundColor, RoundedCornerShape(10.dp))
            ) {
                Column {
                    // The fixed 134dp width sets the image column. The image's height then follows
                    // from that width and the aspect ratio, and wrapContentHeight lets this box
                    // grow to it.
                    Box(
                        modifier = Modifier
                            .width(134.dp)
                            .wrapContentHeight()
                            .background(styles.imageBackgroundColor, RoundedCornerShape(imageV.dp))
                    ) {
                        val images = product.imageUrls
                        // Only the first URL is shown. A null or empty list goes to the
                        // placeholder branch below, which also has no favorite button.
                        if (images != null && images.size > 0) {
                            val contentScale = if (product.cropImage) ContentScale.Crop else ContentScale.Fit
                            // The painter loads images[0] asynchronously. If the load fails, Coil
                            // shows the error painter, here the theme's placeholder drawable.
                            val painter = rememberAsyncImagePainter(
                                model = images[0],
                                error = painterResource(placeholderImage())
                            )
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // fillMaxSize is applied before aspectRatio, so the width fills
                                // the 134dp box and aspectRatio then picks the height from that
                                // width.
                                Image(
                                    painter = painter,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .aspectRatio(proportion1.toFloat() / proportion2.toFloat())
                                        .clip(RoundedCornerShape(imageV.dp))
                                        .align(Alignment.CenterHorizontally),
                                    contentScale = contentScale
                                )
                            }

                            // Seeded once from product.expanded and then changed only by the
                            // wishlist callbacks below, which set both this state and
                            // product.expanded together.
                            val favorite = remember { mutableStateOf(product.expanded) }
                            val heartIconRef = remember { mutableStateOf(R.drawable.ic_heart) }
                            // The red heart needs both the remembered flag and product.expanded to
                            // be true. If either one is false, the outline heart is drawn. The
                            // choice is made again on every recomposition.
                            if (favorite.value && product.expanded) {
                                heartIconRef.value = R.drawable.ic_heart_red
                            } else {
                                heartIconRef.value = R.drawable.ic_heart
                            }

                            // Favorite button
                            if (product.visible) {
                                // align(TopEnd) uses the image Box's scope, which places the heart
                                // in the top-right corner over the image. The 6dp padding widens
                                // the area that can be tapped around the 22dp icon.
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(6.dp)
                                        .clickable {
                                            // Chooses between adding and removing based on the
                                            // current remembered flag. The state only flips after
                                            // the callback reports success, so a failed call
                                            // leaves the heart unchanged.
                                            if (!favorite.value) {
                                                // productId must be non-null whenever the heart is
                                                // tapped, because the !! throws otherwise.
                                                val id = product.productId!!
                                                // When callbacks is null, nothing is called and the
                                                // heart stays as it is.
                                                styles.callbacks?.addToWishlist(id) { added ->
                                                    if (added) {
                                                        // product is updated before the Compose state.
                                                        // Writing favorite.value causes the recomposition
                                                        // that redraws the icon, and at that point
                                                        // product.expanded is already true, so the red heart
                                                        // condition passes.
                                                        product.expanded = true
                                                        favorite.value = true
                                                    }
                                                }
                                            } else {
                                                val id = product.productId!!
                                                // Mirrors the add path: the heart only clears after
                                                // the removal is confirmed as true.
                                                styles.callbacks?.removeFromWishlist(id) { removed ->
                                                    if (removed) {
                                                        product.expanded = false
                                                        favorite.value = false
                                                    }
                                                }
                                            }
                                        }
                                ) {
                                    // The icon's resource is read from heartIconRef, so it changes
                                    // whenever the state block above picks a different drawable.
                                    Image(
                                        painter = painterResource(heartIconRef.value),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(22.dp)
                                            .clickable {
                                                // Taps on the icon itself are taken by this inner
                                                // clickable. Taps in the surrounding padding reach
                                                // the outer Box's handler. Both run the same add or
                                                // remove logic on the same state.
                                                if (!favorite.value) {
                                                    val id = product.productId!!
                                                    styles.callbacks?.addToWishlist(id) { added ->
                                                        if (added) {
                                                            product.expanded = true
                                                            favorite.value = true
                                                        }
                                                    }
                                                } else {
                                                    val id = product.productId!!
                                                    styles.callbacks?.removeFromWishlist(id) { removed ->
                                                        if (removed) {
                                                            product.expanded = false
                                                            favorite.value = false
                                                        }
                                                    }
                                                }
                                            }
                                    )
                                }
                            }
                        } else {
                            // Without any image URLs, the same aspect ratio, corner clip and scale
                            // mode are applied to the placeholder, so the card keeps the same
                            // shape.
                            val contentScale = if (product.cropImage) ContentScale.Crop else ContentScale.Fit
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Image(
                                    painter = rememberAsyncImagePainter(placeholderImage()),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .aspectRatio(proportion1.toFloat() / proportion2.toFloat())
                                        .clip(RoundedCornerShape(imageV.dp))
                                        .align(Alignment.CenterHorizontally),
                                    contentScale = contentScale
                                )
                            }
                        }
                    }
                }

                // The text column takes the width left over after the 134dp image column.
                Column {
                    // Product Name
                    var productTitle by remember {
                        // Html.fromHtml turns markup and entities in the title into plain text. A
                        // null title becomes an empty string. This decoded value is what shows
                        // until the converter callback replaces it.
                        mutableStateOf(
                            product.title?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString() }
                                ?: ""
                        )
                    }
                    // The same decoding is repeated on each recomposition so that TextConverter
                    // always receives the current title text.
                    val titleText = product.title?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString() }
                        ?: ""
                    // The lambda writes to productTitle. The Text below reads that state, so
                    // whatever the converter delivers replaces the initial decoded title.
                    TextConverter.convert(titleText) { productTitle = it }

                    // The 30dp end padding keeps long titles from running into the area where the
                    // discount badge and cart button overlay the card.
                    Text(
                        text = productTitle,
                        modifier = Modifier.padding(start = 10.dp, top = 13.dp, end = 30.dp, bottom = 0.dp),
                        color = styles.titleColor,
                        style = styles.typography.titleStyle
                    )

                    // Rating
                    Row(
                        modifier = Modifier.padding(start = 10.dp, top = 5.7.dp, end = 10.dp, bottom = 0.dp)
                    ) {
                        // The Boolean in first decides whether the star icon appears. The String
                        // in second is shown after the rating number.
                        val statusPair = styles.buildStatusColors(product)
                        val rating = styles.parseRating(product)

                        // When the flag is false, the row starts directly with the rating number
                        // and drops the star.
                        if (statusPair.first) {
                            Image(
                                painter = painterResource(R.drawable.ic_star),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(14.dp)
                                    .height(14.dp)
                            )
                        }
                        Text(
                            text = rating.toString(),
                            modifier = Modifier.padding(start = 3.3.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                            color = styles.ratingColor,
                            style = styles.typography.ratingStyle
                        )
                        Text(
                            text = statusPair.second,
                            modifier = Modifier
                                .padding(start = 6.7.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                .alignByBaseline(),
                            color = styles.ratingColor,
                            style = styles.typography.ratingStyle
                        )
                    }

                    // Price
                    Row(
                        modifier = Modifier.padding(start = 10.dp, top = 5.7.dp, end = 10.dp, bottom = 0.dp)
                    ) {
                        // The Pair's first value is the regular price and the second is the sale
                        // price. The layout branches on whether the sale price text is empty.
                        val (price, salePrice) = styles.buildPriceHtml(product)
                        // With a sale, the sale price comes first in priceStyle. The regular price
                        // follows it, struck through in oldPriceColor. For example, a sale of 19
                        // on an item at 25 reads "19" and then a struck-through "25".
                        if (salePrice.isNotEmpty()) {
                            Text(
                                text = salePrice,
                                style = styles.typography.priceStyle
                            )
                            Text(
                                text = price,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 5.3.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                                color = styles.oldPriceColor,
                                textDecoration = TextDecoration.LineThrough,
                                style = styles.typography.labelStyle
                            )
                        } else {
                            // Without a sale, only the regular price is shown, in priceColor.
                            Text(
                                text = price,
                                color = styles.priceColor,
                                style = styles.typography.priceStyle
                            )
                        }
                    }

                    // Stock
                    val stockLabel = styles.getStockLabel(product)
                    // The colour comes from product.inStock alone, not from the label text.
                    val stockColor = if (product.inStock) inStockColor else outOfStockColor
                    val stockStatus = styles.getStockStatus(product).second
                    // An empty stock label hides the line completely, so no padding is left
                    // behind.
                    if (stockLabel.isNotEmpty()) {
                        // The two padding calls add up: 10dp on the start and end, and 6.7dp on
                        // top.
                        Text(
                            text = stockLabel,
                            modifier = Modifier
                                .padding(horizontal = 6.dp, vertical = 6.dp)
                                .padding(start = 4.dp, top = 0.7.dp, end = 4.dp, bottom = 0.dp),
                            color = stockColor,
                            style = styles.typography.labelStyle
                        )
                    }
                }
            }

            // Discount badge
            val discountLabel = styles.buildReviewLabel(product).third
            // The Triple is read in this order: first is the badge background colour text, second
            // is the text colour, and third is the label.
            val discountBackground = styles.buildReviewLabel(product).first
            val discountForeground = styles.buildReviewLabel(product).second

            // The badge only appears when the label and both colour texts are non-empty. If any
            // one of them is empty, the whole badge is skipped.
            val ratingVisible = discountLabel.isNotEmpty()
                    && discountBackground.isNotEmpty()
                    && discountForeground.isNotEmpty()

            if (ratingVisible) {
                // A label of exactly "%" gets the narrower 20dp badge, and every other label gets
                // 30dp. A longer label is cut to one line with an ellipsis.
                val barWidth = if (discountLabel != "%") 30.dp else 20.dp

                // No alignment is given, so the badge sits at the outer Box's default top-start
                // corner. The 13dp horizontal padding moves it in over the image.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 13.dp, vertical = 0.dp)
                        .height(27.dp)
                        .width(barWidth)
                ) {
                    // FillBounds stretches the badge shape to the 27dp height and chosen width.
                    // The SrcIn tint recolours its opaque pixels with the parsed background
                    // colour.
                    Image(
                        painter = painterResource(R.drawable.ic_discount_background),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.tint(
                            parseColor(discountBackgroundColor, discountBackgroundColor, discountBackground),
                            BlendMode.SrcIn
                        )
                    )
                    // The 7.3dp top padding moves the label down inside the 27dp-tall badge shape.
                    Text(
                        text = discountLabel,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.3.dp, top = 7.3.dp, end = 4.3.dp, bottom = 0.dp),
                        color = parseColor(discountTextColor, discountTextColor, discountForeground),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = styles.typography.labelStyle
                    )
                }
            }

            // Add to cart button
            val addToCartVisible = styles.isAddToCartVisible(product)
            if (addToCartVisible) {
                // A count of 0 shows the single plus button. Any other count shows the stepper.
                val isDotIcon = currentPosition.value == 0

                if (isDotIcon) {
                    // Size is applied before padding, so the bordered area is 27dp square, inset
                    // 10dp from the card's bottom and end edges.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .height(37.dp)
                            .width(37.dp)
                            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                            .border(1.dp, styles.accentColor, RoundedCornerShape(6.dp))
                            .clickable {
                                // productId must be non-null when this button is tapped.
                                val id = product.productId!!
                                // Haptic feedback fires whether or not the add succeeded. Only a
                                // true result moves the count to 1 and swaps this button for the
                                // stepper.
                                val onAdded: (Boolean) -> Unit = { added ->
                                    if (added) {
                                        currentPosition.value = 1
                                        product.quantity = 1
                                    }
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                }
                                val callbacks = styles.callbacks
                                // With no callbacks, onAdded(false) is called directly, so the tap
                                // still vibrates but the count stays at 0.
                                if (callbacks != null) {
                                    callbacks.addToCart(id, onAdded)
                                } else {
                                    onAdded(false)
                                }
                            }
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_plus),
                            contentDescription = "",
                            modifier = Modifier.padding(9.dp),
                            colorFilter = ColorFilter.tint(styles.accentColor, BlendMode.SrcIn)
                        )
                    }
                } else {
                    // Same 10dp inset as the plus button, which leaves 72dp by 27dp for the
                    // stepper inside the border. A tap on the stepper outside its icons only
                    // vibrates.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .height(37.dp)
                            .width(82.dp)
                            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                            .border(1.dp, styles.accentColor, RoundedCornerShape(6.dp))
                            .clickable { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }
                    ) {
                        // The three weight(1f) children split the stepper width evenly between
                        // minus, count and plus.
                        Row(modifier = Modifier.fillMaxSize()) {
                            Image(
                                painter = painterResource(R.drawable.ic_minus),
                                contentDescription = "",
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 9.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
                                    .align(Alignment.CenterVertically)
                                    .size(10.dp)
                                    .clickable {
                                        // The count never goes below 0. At 1, minus gives 0, which
                                        // swaps the stepper back to the single plus button on the
                                        // next recomposition.
                                        if (currentPosition.value > 0) {
                                            currentPosition.value = currentPosition.value - 1
                                        }
                                        // The callback is called even when the count was already 0
                                        // and did not change. The new count is passed after the
                                        // decrement, so from 3 it receives 2.
                                        styles.callbacks?.updateCartQuantity(product, currentPosition.value)
                                        // The quantity is written locally right away, without
                                        // waiting for any result from the callback.
                                        product.quantity = currentPosition.value
                                    },
                                colorFilter = ColorFilter.tint(styles.accentColor)
                            )
                            Text(
                                text = currentPosition.value.toString(),
                                modifier = Modifier
                                    .weight(1f)
                                    .alignByBaseline(),
                                color = styles.titleColor,
                                textAlign = TextAlign.Center,
                                style = styles.typography.counterStyle
                            )
                            Image(
                                painter = painterResource(R.drawable.ic_plus),
                                contentDescription = "",
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically)
                                    .size(10.dp)
                                    .clickable {
                                        // Plus has no upper limit. From 2, it sends 3 to the
                                        // callback and to product.quantity.
                                        currentPosition.value = currentPosition.value + 1
                                        styles.callbacks?.updateCartQuantity(product, currentPosition.value)
                                        product.quantity = currentPosition.value
                                    },
                                colorFilter = ColorFilter.tint(styles.accentColor)
                            )
                        }
                    }
                }
            }
        }
    }
}
