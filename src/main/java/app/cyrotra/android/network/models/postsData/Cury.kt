/*
 * Holds a name, an href and a templated boolean, all required when constructing.
 */
package app.cyrotra.android.network.models.postsData

data class Cury(
    val href: String,
    val name: String,
    val templated: Boolean
)
