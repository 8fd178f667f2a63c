/*
 * Shared colours and helpers for product cards: fixed stock and discount colours, hex parsing with
 * a fallback that follows the theme, the placeholder drawable, and a name for the translator.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.cyrotra.android.R
import theme.AppColors
import theme.ThemeConfig
import utils.TextTranslator

/**
 * ARGB literals; the 0xFF prefix makes each colour fully opaque.
 */
val inStockColor = Color(0xFF58D16C)
val outOfStockColor = Color(0xFFFF0000)
val discountBackgroundColor = Color(0xFFE53935)
val discountTextColor = Color(0xFFFFFFFF)

/**
 * The colour written as hex text, e.g. "#ff0000"; text that is no colour gives the light or the dark
 * fallback, as the theme mode is.
 */
fun parseColor(light: Color, dark: Color, hex: String): Color =
    runCatching { Color(android.graphics.Color.parseColor(hex)) }
        .getOrElse { if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) dark else light }

/** The image a product card shows when it has none or its image does not load. */
fun placeholderImage(): Int = R.drawable.ic_placeholder

/** The product card's name for the app's one translator. */
object TextConverter {
    /**
     * The result arrives through onResult, not as a return value.
     */
    fun convert(text: String, onResult: (String) -> Unit) = TextTranslator.translate(text, onResult)
}
