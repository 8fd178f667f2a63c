package app.cyrotra.android.network.models.asyncDashboard

/**
 * Every field is required; unlike Term, taxonomy has no empty default.
 */
data class WpTerm(
    val embeddable: Boolean,
    val href: String,
    val taxonomy: String
)
