/*
 * Feeds paged PostItem data into a RecyclerView and composes ProductItem for each bound row. Theme
 * colors and typography are fixed once, when the adapter is built. The internal helpers turn raw
 * item fields into display values: cart visibility, discount, review, rating, stock and price
 * texts. DiffCallback matches rows by itemKey, so paging updates can rebind existing rows rather
 * than rebuild the list.
 */
package app.postlist

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.ViewGroup
import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.DiffUtil
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.cyrotra.android.R
import logging.AppLogger
import androidx.paging.PagingDataAdapter
import theme.AppColors
import theme.ThemeConfig

/**
 * Adapter backing the Compose-powered product list. Each item is rendered in its own [ComposeView].
 */
class PostListComposeAdapter(
    context: Context,
    val listener: PostListCallbacks,
    val onItemAction: (PostItem, Boolean, Int) -> Unit,
) : PagingDataAdapter<
    PostItem,
    RecyclerView.ViewHolder>(DiffCallback) {


    /**
     * Each color is read from AppColors once, at construction, so a theme mode change afterwards
     * only shows in a newly built adapter.
     */
    internal val cardColor = AppColors.backgroundColor()
    internal val titleColor =
        if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkPrimaryText else AppColors.lightPrimaryText
    internal val priceColor =
        if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkPriceText else AppColors.lightPriceText
    internal val discountPriceColor =
        if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkPrimaryText else AppColors.lightSecondaryText
    internal val badgeColor =
        if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkSecondaryText else AppColors.lightBadgeText
    internal val labelColor =
        if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkSecondaryText else AppColors.lightSecondaryText

    internal val surfaceColor = AppColors.backgroundColor()
    internal val accentColor = AppColors.blend(AppColors.primaryColor, AppColors.secondaryColor)

    /**
     * The regular font file backs the Medium, Normal and SemiBold weights; only Bold uses the bold
     * file.
     */
    internal val typography = run {
        val fontFamily = FontFamily(
            Font(R.font.axiforma_regular, FontWeight.Medium),
            Font(R.font.axiforma_regular, FontWeight.Normal),
            Font(R.font.axiforma_regular, FontWeight.SemiBold),
            Font(R.font.axiforma_bold, FontWeight.Bold),
        )
        Typography(
            h1 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily),
            h2 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily),
            h3 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily),
            h4 = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily),
            h5 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily),
            h6 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily),
        )
    }

    /** The add-to-cart button is only offered for purchasable simple products that are in stock. */
    internal fun isCartVisible(item: PostItem): Boolean {
        AppLogger.debug(
            "ValueOfCartVisibility",
            "${item.label} :: ${item.stock} :: ${item.productType} :: ${item.available} :: ${item.addedToCart}"
        )
        var visible = false
        // Example: stock 5, label empty, productType "simple", available true and addedToCart
        // false gives true. Setting addedToCart to true, stock to 0, or label to "Out of stock"
        // gives false. A negative stock passes this check.
        if (item.stock != 0 && item.label != "Out of stock") {
            if (!item.productType.isNullOrEmpty() && item.productType == "simple" && item.available && !item.addedToCart) {
                visible = true
            }
        }
        return visible
    }

    /** Returns the discount label, the secondary label and the percentage text. */
    internal fun discountInfo(item: PostItem): Triple<String, String, String> {
        var discountLabel = ""
        var secondaryLabel = ""
        var percentText = ""
        if (item.hasDiscount) {
            discountLabel = item.primaryLabel
            secondaryLabel = item.secondaryLabel
            percentText = "%"
            // A non-empty discountPercent must be an integer string, or toInt throws. Example:
            // discountType 1 and discountPercent "15" gives "15%". A discountType of 0 or a
            // percent of "0" leaves just "%".
            if (item.discountType != 0 && item.discountPercent.isNotEmpty() && item.discountPercent.toInt() != 0) {
                percentText = "${item.discountPercent}%"
            }
        }
        return Triple(discountLabel, secondaryLabel, percentText)
    }

    internal fun reviewInfo(item: PostItem): Pair<Boolean, String> {
        return if (item.showReviewCount) {
            if (!item.reviewCount.toString().isNullOrEmpty()) {
                Pair(true, "(${item.reviewCount})")
            } else {
                Pair(true, "")
            }
        } else {
            Pair(false, "")
        }
    }

    /**
     * A non-empty rating must parse as a float, or toFloat throws; an empty rating gives 0.
     */
    internal fun ratingValue(item: PostItem): Float =
        if (!item.rating.isNullOrEmpty()) item.rating.toFloat() else 0.0f

    /** Returns the text color and the background color of the stock label. */
    internal fun stockColors(item: PostItem): Pair<String, String> {
        val background = if (item.inStock) "#eefff4" else "#fff1f2"
        val text = if (item.inStock) "#58D16C" else "#ff0000"
        // The first value is the text color and the second is the background, both chosen only by
        // inStock.
        return Pair(text, background)
    }

    /**
     * Returns an empty string unless labelType is 1 and label is non-empty.
     */
    internal fun stockLabel(item: PostItem): String =
        if (item.labelType == 1 && item.label.isNotEmpty()) item.label else ""

    /** Returns the main price text and, for items on sale, the sale price text. */
    internal fun priceInfo(item: PostItem): Pair<String, String> {
        // A price that does not parse counts as 0, which sends a discounted item down the non-sale
        // branch.
        val priceValue = item.price.toFloatOrNull() ?: 0.0f
        item.priceText.toFloatOrNull()
        val regularPrice = item.originalPrice
        val salePrice = item.discountPrice
        var mainPrice: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)
        var secondPrice: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)
        // Example: price "100", onSale true, discountPrice "80" and originalPrice "120" give a
        // main text carrying 120 and a second text carrying 80. With onSale false, the main text
        // carries 80 and the second is empty. With no discountPrice, only originalPrice is shown.
        if (!item.discountPrice.isNullOrEmpty()) {
            if (priceValue != 0.0f && item.onSale) {
                mainPrice = Html.fromHtml(
                    "<s><font color='#a1a1a1'>$regularPrice</font></s>",
                    Html.FROM_HTML_MODE_COMPACT
                )
                secondPrice = Html.fromHtml(
                    "<font color='#000000'> $salePrice</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                mainPrice = Html.fromHtml(
                    "<font color='#000000'> $salePrice</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
        } else if (item.originalPrice.isNotEmpty()) {
            mainPrice = Html.fromHtml(
                "<font color='#000000'>$regularPrice</font>",
                Html.FROM_HTML_MODE_COMPACT
            )
        }
        // Converting each Spanned to a string drops the strike-through and color spans, so both
        // returned values are plain text. Empty prices give empty strings.
        return Pair(
            Html.fromHtml(mainPrice.toString(), Html.FROM_HTML_MODE_COMPACT).toString(),
            Html.fromHtml(secondPrice.toString(), Html.FROM_HTML_MODE_COMPACT).toString()
        )
    }

    class ViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    object DiffCallback : DiffUtil.ItemCallback<
        PostItem>() {
        /**
         * PostItem does not override equals, so this compares references, and a different instance
         * with the same contents counts as changed.
         */
        override fun areContentsTheSame(oldItem: PostItem, newItem: PostItem): Boolean =
            oldItem == newItem

        /**
         * Row identity rests only on itemKey.
         */
        override fun areItemsTheSame(oldItem: PostItem, newItem: PostItem): Boolean =
            oldItem.itemKey == newItem.itemKey
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val composeView = ComposeView(parent.context)
        return ViewHolder(composeView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast needs a loaded item at this position; a null placeholder from getItem would
        // make it throw.
        val item = getItem(position) as PostItem

        (holder as ViewHolder).composeView.setContent {
            ProductItem(
                item = item,
                adapter = this
            )
        }
    }

}
