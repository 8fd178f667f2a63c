package app.cyrotra.android.network.models.asyncDashboard

/**
 * Holds a link only; no attachment data is kept here.
 */
data class WpAttachment(
    val href: String
)
