/*
 * Carries only a rendered string, with no protected flag, unlike Content and Excerpt.
 */
package app.cyrotra.android.network.models.commonModel

data class Title(
    val rendered: String
)
