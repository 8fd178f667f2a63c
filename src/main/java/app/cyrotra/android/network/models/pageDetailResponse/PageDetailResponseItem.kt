/*
 * Holds one page's details as a data class; _links, content, excerpt and guid default to null, so
 * every other field must be supplied at construction.
 */
package app.cyrotra.android.network.models.pageDetailResponse

import app.cyrotra.android.network.models.commonModel.Content
import app.cyrotra.android.network.models.commonModel.Excerpt
import app.cyrotra.android.network.models.postsData.Guid

/**
 * The title field names commonModel's Title in full, because an unqualified Title here would
 * resolve to this package's own Title class.
 */
data class PageDetailResponseItem(
    var _links: Links? = null,
    val acf: Any,
    val ams_acf: Any,
    val author: Int,
    val comment_status: String,
    val content: Content? = null,
    val date: String,
    val date_gmt: String,
    val excerpt: Excerpt? = null,
    val featured_media: Int,
    val guid: Guid? = null,
    val id: Int,
    val link: String,
    val menu_order: Int,
    val meta: Any,
    val modified: String,
    val modified_gmt: String,
    val parent: Int,
    val ping_status: String,
    val slug: String,
    val status: String,
    val template: String,
    val title: app.cyrotra.android.network.models.commonModel.Title,
    val type: String
)
