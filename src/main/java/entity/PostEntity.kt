package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.cyrotra.android.network.models.commonModel.Content
import app.cyrotra.android.network.models.commonModel.Excerpt
import app.cyrotra.android.network.models.postDetailResponse.Embedded

/**
 * One cached post, a row of post_details. content, excerpt and embedded are stored as JSON text.
 */
@Entity(tableName = "post_details")
data class PostEntity(
    @PrimaryKey @ColumnInfo(name = "post_id") val id: String,
    val author: Int,
    val content: Content?,
    val date: String,
    val excerpt: Excerpt?,
    @ColumnInfo(name = "featured_image") val featuredImage: String,
    val format: String,
    val link: String,
    val modified: String,
    val slug: String,
    val status: String,
    val sticky: Boolean,
    val title: String,
    val type: String,
    val embedded: Embedded?
)
