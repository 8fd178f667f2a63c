/*
 * Holds the bottom menu colours in two forms. Six ColorObjects keep icon and text colours apart
 * for normal and selected items. Four plain Strings give icon and text one shared colour. Every
 * field is nullable.
 */
package app.cyrotra.android.network.models.defaultData

data class BottomMenuStyle(
    val bottom_menu_bg_colour_object: ColorObject? = null,
    val bottom_menu_border_colour_object: ColorObject? = null,
    val bottom_menu_icon_colour_object: ColorObject? = null,
    val bottom_menu_text_colour_object: ColorObject? = null,
    val bottom_menu_selected_icon_colour_object: ColorObject? = null,
    val bottom_menu_selected_text_colour_object: ColorObject? = null,
    val bottom_menu_bg_colour: String? = null,
    val bottom_menu_border_colour: String? = null,
    val bottom_menu_icon_and_text_colour: String? = null,
    val bottom_menu_selected_item_colour: String? = null
)
