/*
 * The root of the theme: base style, app settings and subscription add-ons, each nullable.
 */
package app.cyrotra.android.network.models.defaultData

data class Theme(
    val base_style: BaseStyle? = null,
    val app_settings: AppSettings? = null,
    val subscription_add_ons: SubscriptionAddOns? = null
)
