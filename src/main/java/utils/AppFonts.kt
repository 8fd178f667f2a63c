/*
 * A new FontFamily is built on every read, so it follows later changes to ThemeConfig.fontRes.
 */
package utils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import theme.ThemeConfig

/**
 * The app font, from the theme.
 */
object AppFonts {
    val fontFamily: FontFamily?
        get() = FontFamily(Font(ThemeConfig.fontRes))
}
