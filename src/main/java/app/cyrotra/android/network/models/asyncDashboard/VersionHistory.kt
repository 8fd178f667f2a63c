package app.cyrotra.android.network.models.asyncDashboard

/**
 * The count is stored as given, not worked out from href.
 */
data class VersionHistory(
    val count: Int,
    val href: String
)
