/*
 * Pairs an href string with an embeddable flag, and instances compare by value.
 */
package app.cyrotra.android.network.models.postDetailResponse

data class WpFeaturedmedia(
    val embeddable: Boolean,
    val href: String
)
