package app.cyrotra.android.network.models.pageDetailResponse

import com.google.gson.annotations.SerializedName

/**
 * A page's links.
 */
data class Links(
    val self: List<Self>? = null,
    val replies: List<Reply>? = null,
    @SerializedName("version-history") val version_history: List<VersionHistory>? = null,
    @SerializedName("predecessor-version") val predecessor_version: List<PredecessorVersion>? = null,
    @SerializedName("wp:attachment") val wp_attachment: List<WpAttachment>? = null
)
