package app.cyrotra.android.network.models.postDetailResponse

/**
 * Unlike commonModel.Content, rendered may be null.
 */
data class Content(
    val `protected`: Boolean = false,
    val rendered: String? = null
)
