/*
 * Same shape as Content, but the defaults (false, empty string) allow building it with no
 * arguments.
 */
package app.cyrotra.android.network.models.commonModel

data class Excerpt(
    val `protected`: Boolean = false,
    val rendered: String = ""
)
