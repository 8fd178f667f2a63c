/*
 * Holds a reply link's href and a flag for whether it is embeddable.
 */
package app.cyrotra.android.network.models.pageDetailResponse

data class Reply(
    val embeddable: Boolean,
    val href: String
)
