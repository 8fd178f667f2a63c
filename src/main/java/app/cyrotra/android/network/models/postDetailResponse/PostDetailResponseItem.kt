package app.cyrotra.android.network.models.postDetailResponse

import app.cyrotra.android.network.models.commonModel.Excerpt
import app.cyrotra.android.network.models.commonModel.Title

/**
 * One post. author and featuredImageSource default to 0 and "" because the cache stores them as
 * non-null values.
 */
data class PostDetailResponseItem(
    val author: Int = 0,
    val content: Content? = null,
    val date: String? = null,
    val excerpt: Excerpt? = null,
    val featuredImageSource: String = "",
    val format: String? = null,
    val id: Int? = null,
    val link: String? = null,
    val modified: String? = null,
    val slug: String? = null,
    val status: String? = null,
    val sticky: Boolean? = null,
    val title: Title? = null,
    val type: String? = null,
    val _embedded: Embedded? = null
)
