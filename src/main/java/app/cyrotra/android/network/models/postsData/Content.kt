/*
 * Holds rendered text with a protected flag, and both fields are required and non-null.
 */
package app.cyrotra.android.network.models.postsData

data class Content(
    val protected: Boolean,
    val rendered: String
)
