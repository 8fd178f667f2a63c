/*
 * Holds one href string, and data-class equality compares only that value.
 */
package app.cyrotra.android.network.models.postDetailResponse

data class WpAttachment(
    val href: String
)
