package app.postlist

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.cyrotra.android.R
import logging.AppLogger
import n4.e2_2
import theme.AppColors
import theme.ThemeConfig

/**
 * Adapter backing the Compose-powered product list. Each item is rendered in its own [ComposeView].
 */
class PostListComposeAdapter(
    context: Context,
    val listener: PostListCallbacks,
    val onItemAction: (PostItem, Boolean, Int) -> Unit,
) : e2_2<
    PostItem,
    RecyclerView.b0_2>(DiffCallback) {


    /**
     * Colors are read once, when the adapter is built, so a later theme mode change only shows up
     * in a new adapter.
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
     * Built once per adapter and shared by every row. All styles use the same font family.
     */
    internal val typography = run {
        val fontFamily = ai.y0_2.c(
            l2.r.a(R.font.axiforma_regular, l2.b0_2.t),
            l2.r.a(R.font.axiforma_regular, l2.b0_2.s),
            l2.r.a(R.font.axiforma_regular, l2.b0_2.u),
            l2.r.a(R.font.axiforma_bold, l2.b0_2.v),
        )
        m0.n6_2(
            g2.z_2(0L, d4.d_2.z(10), l2.b0_2.w, fontFamily, 0, 0, 16777177),
            g2.z_2(0L, d4.d_2.z(10), l2.b0_2.u, fontFamily, 0, 0, 16777177),
            g2.z_2(0L, d4.d_2.z(12), l2.b0_2.t, fontFamily, 0, 0, 16777177),
            g2.z_2(0L, d4.d_2.z(9), l2.b0_2.t, fontFamily, 0, 0, 16777177),
            g2.z_2(0L, d4.d_2.z(10), l2.b0_2.v, fontFamily, 0, 0, 16777177),
            g2.z_2(0L, d4.d_2.z(12), l2.b0_2.w, fontFamily, 0, 0, 16777177),
            16257
        )
    }

    /** The add-to-cart button is only offered for purchasable simple products that are in stock. */
    internal fun isCartVisible(item: PostItem): Boolean {
        AppLogger.debug(
            "ValueOfCartVisibility",
            "${item.label} :: ${item.stock} :: ${item.productType} :: ${item.available} :: ${item.addedToCart}"
        )
        var visible = false
        // Either a zero stock count or the exact "Out of stock" label hides the button. Any other
        // stock value, negative included, passes this check.
        if (item.stock != 0 && item.label != "Out of stock") {
            // Only "simple" products qualify, and once addedToCart is set the button stays hidden.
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
            // With a discount but no usable percentage the text is a bare "%". For example,
            // discountPercent "15" with a nonzero discountType gives "15%".
            percentText = "%"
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
     * An empty rating reads as 0.
     */
    internal fun ratingValue(item: PostItem): Float =
        if (!item.rating.isNullOrEmpty()) item.rating.toFloat() else 0.0f

    /** Returns the text color and the background color of the stock label. */
    internal fun stockColors(item: PostItem): Pair<String, String> {
        // In stock gives green text on pale green, otherwise red text on pale pink. The text color
        // is the first value of the pair.
        val background = if (item.inStock) "#eefff4" else "#fff1f2"
        val text = if (item.inStock) "#58D16C" else "#ff0000"
        return Pair(text, background)
    }

    /**
     * Only labelType 1 shows the label; every other type yields empty text.
     */
    internal fun stockLabel(item: PostItem): String =
        if (item.labelType == 1 && item.label.isNotEmpty()) item.label else ""

    /** Returns the main price text and, for items on sale, the sale price text. */
    internal fun priceInfo(item: PostItem): Pair<String, String> {
        val priceValue = item.price.toFloatOrNull() ?: 0.0f
        item.priceText.toFloatOrNull()
        val regularPrice = item.originalPrice
        val salePrice = item.discountPrice
        var mainPrice: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)
        var secondPrice: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)
        // A non-empty discountPrice takes precedence over originalPrice. The struck-through
        // regular price appears only when price parses to nonzero and onSale is set.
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
        // Callers receive plain text, because the spans from the markup do not survive toString.
        return Pair(
            Html.fromHtml(mainPrice.toString(), Html.FROM_HTML_MODE_COMPACT).toString(),
            Html.fromHtml(secondPrice.toString(), Html.FROM_HTML_MODE_COMPACT).toString()
        )
    }

    class ViewHolder(val composeView: ComposeView) : RecyclerView.b0_2(composeView)

    object DiffCallback : androidx.recyclerview.widget.n_2.e_2<
        PostItem>() {
        /**
         * Compares with ==, and PostItem does not override equals, so contents count as the same
         * only for the same instance.
         */
        override fun a(oldItem: PostItem, newItem: PostItem): Boolean =
            oldItem == newItem

        /**
         * Rows are matched by itemKey, so two items with null keys count as the same row.
         */
        override fun b(oldItem: PostItem, newItem: PostItem): Boolean =
            oldItem.itemKey == newItem.itemKey
    }

    override fun e(parent: RecyclerView): RecyclerView.b0_2 {
        // Each row gets a fresh ComposeView; its content is set on bind, not here.
        val composeView = ComposeView(parent.context)
        return ViewHolder(composeView)
    }

    override fun d(holder: RecyclerView.b0_2, position: Int) {
        val item = h(position) as PostItem

        (holder as ViewHolder).composeView.setContent {
            ProductItem(
                item = item,
                adapter = this
            )
        }
    }

}
