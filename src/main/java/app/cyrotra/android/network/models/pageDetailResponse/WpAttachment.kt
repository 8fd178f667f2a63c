/*
 * Wraps a single href string for an attachment link.
 */
package app.cyrotra.android.network.models.pageDetailResponse

data class WpAttachment(
    val href: String
)
