package app.cyrotra.android.network.models.asyncDashboard

/**
 * Keeps only the rendered text, which has no default and must be given.
 */
data class Title(
    val rendered: String
)
