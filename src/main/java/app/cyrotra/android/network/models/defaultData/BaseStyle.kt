/*
 * Holds the theme's header and button styling. Several colours come twice, once as a ColorObject
 * with colour data and once as plain String text. The font name is text only. Every field is
 * nullable, so readers need fallbacks.
 */
package app.cyrotra.android.network.models.defaultData

data class BaseStyle(
    val header_background_color_object: ColorObject? = null,
    val header_primary_color_object: ColorObject? = null,
    val header_secondary_color_object: ColorObject? = null,
    val header_text_color_object: ColorObject? = null,
    val header_icon_color_object: ColorObject? = null,
    val button_background_color_object: ColorObject? = null,
    val button_color_object: ColorObject? = null,
    val button_text_color_object: ColorObject? = null,
    val header_primary_color: String? = null,
    val header_secondary_color: String? = null,
    val header_font_name: String? = null,
    val button_color: String? = null,
    val button_text_color: String? = null
)
