package app.cyrotra.android.network.models.asyncDashboard

/**
 * The colour objects of a dashboard section.
 */
data class Style(
    val main_banner_font_color_object: MainBannerFontColorObject? = null,
    val main_banner_solid_color_object: MainBannerSolidColorObject? = null,
    val section_bg_color_object: SectionBgColorObject? = null,
    val section_button_color_object: SectionButtonColorObject? = null,
    val section_button_text_color_object: SectionButtonTextColorObject? = null,
    val section_heading_color_object: SectionHeadingColorObject? = null
)
