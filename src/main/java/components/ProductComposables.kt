/*
 * Draws the placeholder image for a product slot, sized by the caller's shape and ratio.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme.placeholderImage

/**
 * Composables of the product list, taking the composer as their compiled form does, since the
 * list's content lambdas call them so.
 */
object ProductComposables {

    /** The product image placeholder in the list's image shape and ratio, dimmed unless enabled. */
    fun ProductImage(enabled: Boolean, shape: Shape, ratio: Float, composer: Composer, changed: Int) {
        // Fills the width and sets the height from ratio, so 2f gives a height half the width. The
        // image is clipped to shape, cropped to fill it, and drawn at half opacity when not
        // enabled.
        val image: @Composable () -> Unit = {
            Image(
                painter = painterResource(placeholderImage()),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().aspectRatio(ratio).clip(shape).alpha(if (enabled) 1f else 0.5f),
                contentScale = ContentScale.Crop
            )
        }
        // The lambda runs with the caller's composer and flags, so the image joins the caller's
        // group rather than one of its own.
        @Suppress("UNCHECKED_CAST")
        (image as (Composer, Int) -> Unit)(composer, changed)
    }
}
