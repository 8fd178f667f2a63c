package app.cyrotra.android.network.models.postDetailResponse

import com.google.gson.annotations.SerializedName

/**
 * A term's links: the post types it is used by.
 */
data class Links(
    @SerializedName("wp:post_type") val wp_post_type: List<WpPostType>? = null
)
