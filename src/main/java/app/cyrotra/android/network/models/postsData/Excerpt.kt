/*
 * Holds a protected flag and rendered text, which may be null and is null when omitted at
 * construction.
 */
package app.cyrotra.android.network.models.postsData

data class Excerpt(
    val protected: Boolean,
    val rendered: String? = null
)
