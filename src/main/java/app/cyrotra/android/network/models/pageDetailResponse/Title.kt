/*
 * Holds a rendered string; PageDetailResponseItem uses commonModel's Title instead.
 */
package app.cyrotra.android.network.models.pageDetailResponse

data class Title(
    val rendered: String
)
