/*
 * Holds the style of the bottom menu within the app settings.
 */
package app.cyrotra.android.network.models.defaultData

data class AppBottomMenu(
    val bottom_menu_style: BottomMenuStyle? = null
)
