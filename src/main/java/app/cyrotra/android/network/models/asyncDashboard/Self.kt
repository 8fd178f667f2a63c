package app.cyrotra.android.network.models.asyncDashboard

/**
 * Wraps a single required href string.
 */
data class Self(
    val href: String
)
