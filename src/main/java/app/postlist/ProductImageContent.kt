/*
 * Draws the product image with the list view's image shape and ratio, and skips drawing when
 * Compose reports nothing changed.
 */
package app.postlist

import androidx.compose.runtime.Composer
import com.appmysite.baselibrary.custompost.AMSProductListComposeView
import components.ProductComposables

/**
 * Draws the product image using the list view's image shape and ratio.
 */
class ProductImageContent(
    val productListView: AMSProductListComposeView,
    val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the masked changed flags match and the composer is skipping, the earlier output is
        // kept and no new image is drawn.
        if ((changed and 0x0b) == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ProductComposables.ProductImage(
                enabled,
                productListView.imageShape,
                productListView.imageRatio,
                composer,
                4096,
            )
        }
    }
}
