/*
 * Groups an embeddable flag, an href and a taxonomy string, read-only.
 */
package app.cyrotra.android.network.models.postsData

data class WpTerm(
    val embeddable: Boolean,
    val href: String,
    val taxonomy: String
)
