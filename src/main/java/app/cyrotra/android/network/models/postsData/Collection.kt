/*
 * Wraps one href string, with equals, hashCode and copy generated by the data class.
 */
package app.cyrotra.android.network.models.postsData

data class Collection(
    val href: String
)
