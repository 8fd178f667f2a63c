/*
 * Holds the theme's white-label add-on; it is nullable like every other field.
 */
package app.cyrotra.android.network.models.defaultData

data class SubscriptionAddOns(
    val white_label_feature: WhiteLabelFeature? = null
)
