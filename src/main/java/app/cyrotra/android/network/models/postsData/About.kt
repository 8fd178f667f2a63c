/*
 * Holds a single href string that must be given and is never null.
 */
package app.cyrotra.android.network.models.postsData

data class About(
    val href: String
)
