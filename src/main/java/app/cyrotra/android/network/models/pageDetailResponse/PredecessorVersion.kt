/*
 * Pairs an href string with an integer id for a predecessor version.
 */
package app.cyrotra.android.network.models.pageDetailResponse

data class PredecessorVersion(
    val href: String,
    val id: Int
)
