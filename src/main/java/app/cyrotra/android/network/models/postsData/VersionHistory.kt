/*
 * Pairs a count with an href string in one immutable value.
 */
package app.cyrotra.android.network.models.postsData

data class VersionHistory(
    val count: Int,
    val href: String
)
