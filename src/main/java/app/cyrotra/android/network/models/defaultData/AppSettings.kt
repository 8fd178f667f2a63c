/*
 * Groups the theme's bottom-menu settings and general settings; either may be null.
 */
package app.cyrotra.android.network.models.defaultData

data class AppSettings(
    val app_bottom_menu: AppBottomMenu? = null,
    val general_settings: GeneralSettings? = null
)
