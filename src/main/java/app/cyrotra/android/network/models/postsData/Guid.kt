/*
 * Wraps a single rendered string that must be given and is never null.
 */
package app.cyrotra.android.network.models.postsData

data class Guid(
    val rendered: String
)
