/*
 * Pairs an embeddable flag with an href string, both read-only.
 */
package app.cyrotra.android.network.models.postsData

data class WpFeaturedmedia(
    val embeddable: Boolean,
    val href: String
)
