/*
 * The fixed colours are plain ARGB constants. The themed ones choose between a dark and a light
 * value on every call, by reading ThemeManager's current theme.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import app.theme.ThemeManager

/**
 * The colours of the product cards and lists, each in a dark and a light form; the app's theme mode
 * picks one.
 */
object AppColors {
    /**
     * Being a getter, every read sees the current theme, and nothing is cached here.
     */
    val themeMode: ThemeConfig.ThemeMode get() = ThemeManager.currentTheme

    val darkPrimaryText = Color(0xFFFFFFFF)
    val lightPrimaryText = Color(0xFF1A1A1A)
    val darkPriceText = Color(0xFFFFFFFF)
    val lightPriceText = Color(0xFF000000)
    val darkSecondaryText = Color(0xFFA1A1A1)
    val lightSecondaryText = Color(0xFF6F6F6F)
    val lightBadgeText = Color(0xFF333333)
    val primaryColor = Color(0xFF3064F9)
    val secondaryColor = Color(0xFF1E3FA8)
    val darkAccent = Color(0xFF8AA7FF)
    val lightAccent = Color(0xFF3064F9)
    val darkText = Color(0xFFF1F1F1)
    val lightText = Color(0xFF1A1A1A)
    val lightBorder = Color(0xFFE3E6E9)
    val darkMuted = Color(0xFF8E8E93)
    val lightMuted = Color(0xFF7A7A7A)
    val darkStroke = Color(0xFF3A3A3C)
    val lightStroke = Color(0xFFE3E6E9)
    val lightDivider = Color(0xFFEEEEEE)

    /**
     * Only DARK picks the dark colour, and LIGHT and DEFAULT both give the light one:
     * themed(darkText, lightText) is 0xFFF1F1F1 only under DARK.
     */
    fun themed(dark: Color, light: Color): Color = if (themeMode == ThemeConfig.ThemeMode.DARK) dark else light

    /**
     * Background and surface use literal colours that are not kept as fields, so changing them
     * means editing these calls.
     */
    fun backgroundColor(): Color = themed(Color(0xFF121212), Color(0xFFFFFFFF))

    fun surface(): Color = themed(Color(0xFF1E1E1E), Color(0xFFF8F8F8))

    /** The colour halfway between the two. */
    fun blend(first: Color, second: Color): Color = lerp(first, second, 0.5f)
}
