/*
 * Pairs an href with an embeddable flag, and both must be given when constructing.
 */
package app.cyrotra.android.network.models.postsData

data class Author(
    val embeddable: Boolean,
    val href: String
)
