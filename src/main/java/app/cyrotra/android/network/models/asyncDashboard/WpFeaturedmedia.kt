package app.cyrotra.android.network.models.asyncDashboard

/**
 * Both fields lack defaults, so embeddable must be set explicitly, never assumed.
 */
data class WpFeaturedmedia(
    val embeddable: Boolean,
    val href: String
)
