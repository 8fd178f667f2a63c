/*
 * Carries a single non-null href string as an immutable value holder.
 */
package app.cyrotra.android.network.models.postDetailResponse

data class WpPostType(
    val href: String
)
