/*
 * Wraps one rendered text string as an immutable value type.
 */
package app.cyrotra.android.network.models.postsData

data class Title(
    val rendered: String
)
