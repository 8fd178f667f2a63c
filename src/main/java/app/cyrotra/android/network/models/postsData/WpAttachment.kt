/*
 * Carries a single href string as an immutable value type.
 */
package app.cyrotra.android.network.models.postsData

data class WpAttachment(
    val href: String
)
