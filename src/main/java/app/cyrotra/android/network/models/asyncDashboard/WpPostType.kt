package app.cyrotra.android.network.models.asyncDashboard

/**
 * Same shape as WpAttachment: a single href and nothing else.
 */
data class WpPostType(
    val href: String
)
