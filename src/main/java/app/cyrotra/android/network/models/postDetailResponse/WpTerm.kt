/*
 * Groups a term's id, name, slug and taxonomy with its link, href, nested Links value and
 * embeddable flag.
 */
package app.cyrotra.android.network.models.postDetailResponse

data class WpTerm(
    val embeddable: Boolean,
    val href: String,
    val taxonomy: String,
    val _links: Links,
    val id: Int,
    val link: String,
    val name: String,
    val slug: String
)
