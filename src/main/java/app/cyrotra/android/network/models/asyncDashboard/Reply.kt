/*
 * Holds an href with an embeddable flag, and data class equality compares both fields.
 */
package app.cyrotra.android.network.models.asyncDashboard

data class Reply(
    val embeddable: Boolean,
    val href: String
)
