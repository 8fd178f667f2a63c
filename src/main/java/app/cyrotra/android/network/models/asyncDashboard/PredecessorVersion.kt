/*
 * Carries an href string and an integer id, both required with no defaults.
 */
package app.cyrotra.android.network.models.asyncDashboard

data class PredecessorVersion(
    val href: String,
    val id: Int
)
