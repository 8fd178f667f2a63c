/*
 * Shows related products in a RecyclerView, each row a ComposeView whose content is rebuilt on
 * every bind from one PostItem. Theme colours and a typography set are read once when the adapter
 * is built. The companion helpers turn item fields into display strings, colours and visibility
 * flags that the bound composable reads. Taps go out through onItemAction: the whole card passes
 * true and the cart box passes false, both with 0 as the last argument. Each bind also writes a
 * log line with the list size.
 */
package app.postlist

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import app.cyrotra.android.R
import logging.AppLogger
import theme.AppColors
import theme.ThemeConfig

/**
 * items is indexed directly by position and gives the item count, so any change to it needs the
 * matching RecyclerView notify call before the next layout.
 */
class RelatedProductsAdapter(
    context: Context,
    val callbacks: ProductActions,
    val items: ArrayList<PostItem>,
    val onItemAction: (PostItem, Boolean, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the ComposeView created in onCreateViewHolder; each bind replaces its content.
     */
    class ComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    /**
     * Colours are read from AppColors once, at construction, so a later theme switch shows only in
     * adapters created after it.
     */
    val surfaceColor: Color = AppColors.surface()
    /**
     * Dark mode picks the dark accent and any other mode the light one; the fields below follow
     * the same pattern.
     */
    val accentColor: Color = if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkAccent else AppColors.lightAccent
    val textColor: Color = if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkText else AppColors.lightText
    val borderColor: Color = if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkAccent else AppColors.lightBorder
    val mutedTextColor: Color = if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkMuted else AppColors.lightMuted
    /**
     * Highlight, used for the discount texts, shares the muted colour in dark mode and the border
     * colour otherwise.
     */
    val highlightColor: Color = if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkMuted else AppColors.lightBorder
    /**
     * Comes from the same source as surfaceColor; the cart box paints with this one and the card
     * with surfaceColor.
     */
    val backgroundColor: Color = AppColors.surface()
    val dividerColor: Color = AppColors.themed(AppColors.darkStroke, AppColors.lightDivider)

    /**
     * Built once per adapter. In the bound content, h1, h2, h4 and h5 style the rating, price,
     * badge and discount texts.
     */
    val typography: Typography = run {
        // One font family shared by all text styles
        val fontFamily = FontFamily(
            Font(R.font.axiforma_regular, FontWeight.Medium),
            Font(R.font.axiforma_regular, FontWeight.Normal),
            Font(R.font.axiforma_regular, FontWeight.SemiBold),
            Font(R.font.axiforma_bold, FontWeight.Bold)
        )
        // h1 and h6 ask for ExtraBold, which has no entry in the family, so Compose's font
        // matching falls back to one of the listed weights. Medium, Normal and SemiBold all point
        // at the same regular file.
        Typography(
            h1 = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = fontFamily
            ),
            h2 = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily
            ),
            h3 = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily
            ),
            h4 = TextStyle(
                fontSize = 9.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily
            ),
            h5 = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily
            ),
            h6 = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = fontFamily
            )
        )
    }

    /**
     * The count follows the live list, so it and items[position] in bind stay in step only while
     * the list is changed together with its notify calls.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Sets fresh composable content on the reused ComposeView: a bordered card with an optional
     * stock badge, an optional discount row, a rating row, a price row and an optional cart
     * button, all built from the item at position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ComposeViewHolder; any other
        // holder type would throw ClassCastException.
        val composeHolder = holder as ComposeViewHolder
        AppLogger.log("Base Library", "List size inside the adapter of related products is ----------------" + items.size)
        // The item is captured by the click lambdas below, so a tap reports the item that was
        // bound when the content was set.
        val item = items[position]

        // setContent replaces whatever an earlier bind put in this recycled view.
        composeHolder.composeView.setContent {
            val adapter = this@RelatedProductsAdapter
            // Styles are read through the companion getters, with this adapter as their source.
            val typography = getTypography(adapter)
            // Modifier order matters: background first, then the rounded border, then a click area
            // covering the whole card that reports true.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getSurfaceColor(adapter))
                    .border(1.dp, getBorderColor(adapter), RoundedCornerShape(8.dp))
                    .clickable { onItemAction(item, true, 0) }
            ) {
                // Empty unless labelType is 1 and the label has text; when it is empty the whole
                // badge is skipped.
                val stockLabel = getStockLabel(item, adapter)
                if (stockLabel.isNotEmpty()) {
                    // First is the text colour and second the badge fill, both hex strings passed
                    // to Color.parseColor; which pair is used depends only on inStock.
                    val (labelColor, labelBackground) = buildStatusColors(item, adapter)
                    // The outer 8dp padding separates the pill from the card edge, and the padding
                    // after the background insets the text 4dp by 1dp inside the pill.
                    Text(
                        text = stockLabel,
                        style = typography.h4,
                        color = Color(android.graphics.Color.parseColor(labelColor)),
                        modifier = Modifier
                            .padding(8.dp)
                            .background(
                                Color(android.graphics.Color.parseColor(labelBackground)),
                                RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 1.dp)
                    )
                }

                if (item.hasDiscount) {
                    // Despite the local names, the first two are item.primaryLabel and
                    // item.secondaryLabel and the third is the percent string, e.g. "20%".
                    val (percent, ofTxt, off) = buildDiscountLabel(item, adapter)
                    Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                        Text(text = percent, style = typography.h5, color = getHighlightColor(adapter))
                        Text(text = ofTxt, style = typography.h1, color = getHighlightColor(adapter))
                        Text(text = off, style = typography.h5, color = getHighlightColor(adapter))
                    }
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 8.dp)
                ) {
                    // Shown as a Float, so a rating of "4" prints as 4.0 and a missing rating as
                    // 0.0.
                    Text(
                        text = parseRating(item, adapter).toString(),
                        style = typography.h1,
                        color = getMutedTextColor(adapter)
                    )
                    // When showReviewCount is set the count appears in parentheses, e.g. 12 gives
                    // "(12)".
                    val (showReviewCount, reviewCountText) = buildReviewLabel(item, adapter)
                    if (showReviewCount) {
                        Text(
                            text = reviewCountText,
                            style = typography.h1,
                            color = getMutedTextColor(adapter)
                        )
                    }
                }

                // First is the plain or struck price, second the sale price; buildPriceHtml holds
                // the cases.
                val (displayPrice, displayPriceSlash) = buildPriceHtml(item, adapter)
                Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                    if (displayPrice.isNotEmpty()) {
                        // Struck through only when a sale price follows, e.g. ("100", "80") shows
                        // 100 crossed out and then 80, while ("100", "") shows 100 plain.
                        Text(
                            text = displayPrice,
                            style = typography.h2,
                            color = getMutedTextColor(adapter),
                            textDecoration = if (displayPriceSlash.isNotEmpty()) TextDecoration.LineThrough else null
                        )
                    }
                    if (displayPriceSlash.isNotEmpty()) {
                        Text(
                            text = displayPriceSlash,
                            style = typography.h2,
                            color = getTextColor(adapter)
                        )
                    }
                }

                // The cart button appears only for simple, in-stock, available items, as tested in
                // isAddToCartVisible.
                if (isAddToCartVisible(item, adapter)) {
                    Divider(color = getDividerColor(adapter))
                    // This Box has its own clickable, so a tap on it is handled here and reports
                    // false instead of the card's true.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(getBackgroundColor(adapter))
                            .clickable {
                                onItemAction(item, false, 0)
                            }
                            .padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // A decorative icon with no content description, tinted with the accent
                        // colour.
                        Icon(
                            imageVector = Icons.Filled.ShoppingCart,
                            contentDescription = null,
                            tint = getAccentColor(adapter)
                        )
                    }
                }
            }
        }
    }

    /**
     * There is one view type: viewType is not read, and every holder wraps a new ComposeView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val composeView = ComposeView(parent.context).apply {
            // Full width, with height taken from the content, so each row is as tall as its
            // composable.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ComposeViewHolder(composeView)
    }


    /**
     * The helpers are static and take the adapter for its styles; several of them read only the
     * item.
     */
    companion object {

        /**
         * Returns three empty strings when hasDiscount is false, though bind calls it only when
         * hasDiscount is true.
         */
        fun buildDiscountLabel(item: PostItem, styles: RelatedProductsAdapter): Triple<String, String, String> {
            if (!item.hasDiscount) {
                return Triple("", "", "")
            }
            // Gives a bare "%" when discountType is 0, or when discountPercent is empty or zero;
            // otherwise value plus "%", e.g. "20" gives "20%". Otherwise discountPercent must be an
            // integer string, or parseInt throws.
            val type = if (item.discountType == 0 || item.discountPercent.isEmpty() || Integer.parseInt(item.discountPercent) == 0) "%" else (item.discountPercent + '%')
            // E.g. discountPercent "20" with a nonzero discountType gives (primaryLabel,
            // secondaryLabel, "20%").
            return Triple(item.primaryLabel, item.secondaryLabel, type)
        }

        /**
         * Returns plain strings, not spans: the HTML decodes entities and is stripped before the
         * strings are returned.
         */
        fun buildPriceHtml(
            item: PostItem,
            styles: RelatedProductsAdapter
        ): Pair<String, String> {

            // Only whether originalPrice parses to a nonzero number matters; text that does not
            // parse counts as 0, which rules out the struck-price case.
            val displayMRP = item.originalPrice.toFloatOrNull() ?: 0f
            val displayDiscount = item.discountPrice.toFloatOrNull() ?: 0f
            // onSale must also be true for the price to be shown struck.
            val showMRP = item.onSale

            // The struck price text comes from price, not originalPrice, which only decides the
            // case.
            var displayMRPText = item.price
            var displayDiscountHtml = item.priceText

            // Both start empty, so a case that sets only one still returns "" for the other.
            var resultMRP: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)
            var resultDiscount: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)

            // Cases: priceText set with a nonzero originalPrice and onSale gives (price,
            // priceText). priceText set otherwise gives (priceText, ""). Only price set gives
            // (price, ""). Neither gives ("", "").
            if (!item.priceText.isNullOrEmpty()) {
                // E.g. originalPrice "120", onSale true, price "120" and priceText "99" give 120
                // as the first string and 99 as the second.
                if (displayMRP != 0f && showMRP) {
                    resultMRP = Html.fromHtml(
                        "<s><font color='#a1a1a1'>$displayMRPText</font></s>",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    resultDiscount = Html.fromHtml(
                        "<font color='#000000'> $displayDiscountHtml" + "</font>",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    // Without a sale, priceText becomes the first string and the second stays
                    // empty, so nothing is struck.
                    resultMRP = Html.fromHtml(
                        "<font color='#000000'> $displayDiscountHtml" + "</font>",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                }
            } else if (item.price.isNotEmpty()) {
                // price is inserted into the HTML as is, so any markup or entities in it are
                // parsed too.
                resultMRP = Html.fromHtml(
                    "<font color='#000000'>$displayMRPText</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            }

            // toString drops the font and strike spans. A second parse decodes entities that
            // survive the first, such as "&amp;amp;". The caller applies colour and strike itself.
            val finalMRP = Html.fromHtml(resultMRP.toString(), Html.FROM_HTML_MODE_COMPACT)
            val finalDiscount = Html.fromHtml(resultDiscount.toString(), Html.FROM_HTML_MODE_COMPACT)

            return Pair(finalMRP.toString(), finalDiscount.toString())
        }

        /**
         * Returns false with empty text when showReviewCount is off; otherwise returns true with
         * the count in parentheses, built by buildString.
         */
        fun buildReviewLabel(item: PostItem, styles: RelatedProductsAdapter): Pair<Boolean, String> =
            if (!item.showReviewCount) false to ""
            else if (item.reviewCount.toString().isNotEmpty()) true to buildString {
                append("(")
                append(item.reviewCount)
                append(")")
            }
            else true to ""

        /**
         * E.g. "4.5" gives 4.5f. A rating string that is not a number makes toFloat throw
         * NumberFormatException.
         */
        fun parseRating(item: PostItem, styles: RelatedProductsAdapter): Float {
            val rating = item.rating
            return if (!rating.isNullOrEmpty()) rating.toFloat() else 0f
        }

        /**
         * The text colour comes first and the fill second, both chosen only by inStock; the hex
         * strings feed Color.parseColor in bind.
         */
        fun buildStatusColors(item: PostItem, styles: RelatedProductsAdapter): Pair<String, String> {
            val bg = if (item.inStock) "#eefff4" else "#fff1f2"
            val dot = if (item.inStock) "#58D16C" else "#ff0000"
            return dot to bg
        }

        /**
         * Logs every field it tests on each call, and it is called on each bind.
         */
        fun isAddToCartVisible(item: PostItem, styles: RelatedProductsAdapter): Boolean {
            AppLogger.log("ValueOfCartVisibility", "${item.productId} ->>>>>>>>> ${item.label} :: ${item.stock} :: ${item.productType} :: ${item.available} :: ${item.soldOut}")
            // True only when all of these hold: stock is not 0, label is non-empty and not "Out of
            // stock", productType is exactly "simple", available is true and soldOut is false.
            // E.g. a "variable" product never shows the cart button.
            return !(item.stock == 0 || item.label.isEmpty()
                    || item.label == "Out of stock"
                    || item.productType.isNullOrEmpty() || item.productType != "simple" || !item.available || item.soldOut)
        }
        /**
         * These getters only return the adapter's fields; the bound content reads styles only
         * through them.
         */
        fun getTypography(styles: RelatedProductsAdapter): Typography = styles.typography
        fun getTextColor(styles: RelatedProductsAdapter): Color = styles.textColor
        fun getBorderColor(styles: RelatedProductsAdapter): Color = styles.borderColor
        fun getAccentColor(styles: RelatedProductsAdapter): Color = styles.accentColor
        fun getHighlightColor(styles: RelatedProductsAdapter): Color = styles.highlightColor
        fun getSurfaceColor(styles: RelatedProductsAdapter): Color = styles.surfaceColor
        fun getBackgroundColor(styles: RelatedProductsAdapter): Color = styles.backgroundColor
        fun getDividerColor(styles: RelatedProductsAdapter): Color = styles.dividerColor
        fun getMutedTextColor(styles: RelatedProductsAdapter): Color = styles.mutedTextColor


        fun getStockLabel(item: PostItem, styles: RelatedProductsAdapter): String {
            // Badge text only for labelType 1; any other type, or an empty label, yields "" and no
            // badge.
            return if (item.labelType == 1 && item.label.isNotEmpty()) item.label else ""
        }
    }
}
