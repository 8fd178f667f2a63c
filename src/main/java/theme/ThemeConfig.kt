/*
 * The mutable theme settings are fields of one object, so every screen reads the same values and
 * sees changes at once. Each field keeps the default shown here until it is assigned.
 */
package theme

import androidx.appcompat.app.AppCompatDelegate
import app.cyrotra.android.R
import brush.ColorBrush

/**
 * The theme the app draws with, filled from the default data by ThemeManager.
 */
object ThemeConfig {

    enum class ThemeMode(val value: String) { LIGHT("Light"), DARK("Dark"), DEFAULT("Default") }

    var isRtl: Boolean = false
    var defaultLoaded: Boolean = false
    var whiteLabel: Boolean = false
    var headerBackground: ColorBrush? = null
    var headerTextColor: ColorBrush? = null
    var headerIconColor: ColorBrush? = null
    var buttonTextColor: ColorBrush? = null
    var buttonBackground: ColorBrush? = null
    var fontSize: Float = 16f
    var fontName: String = "Poppins-Regular"
    var fontRes: Int = R.font.poppinsregular
    var offlineMode: Boolean = false

    /**
     * Day or night resources follow the resolved mode.
     */
    fun applyThemeMode(mode: ThemeMode) {
        // LIGHT and DEFAULT both set MODE_NIGHT_NO. A change of mode through setDefaultNightMode
        // recreates the started AppCompat activities.
        AppCompatDelegate.setDefaultNightMode(
            if (mode == ThemeMode.DARK) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
