/*
 * Pairs an integer count with an href string for version history.
 */
package app.cyrotra.android.network.models.pageDetailResponse

data class VersionHistory(
    val count: Int,
    val href: String
)
