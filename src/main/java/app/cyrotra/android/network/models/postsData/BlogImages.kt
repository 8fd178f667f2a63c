/*
 * Keeps two image strings, large and medium, and neither of them may be null.
 */
package app.cyrotra.android.network.models.postsData

data class BlogImages(
    val large: String,
    val medium: String
)
