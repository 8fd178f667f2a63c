/*
 * Wraps a single href string as a data class value.
 */
package app.cyrotra.android.network.models.pageDetailResponse

data class Self(
    val href: String
)
