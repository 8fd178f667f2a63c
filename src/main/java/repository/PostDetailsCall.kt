/*
 * Returns the details of a post, reading them from a local cache when the device is offline. If
 * connectivity reports no connection and ThemeManager.offlineMode is on, it rebuilds a
 * PostDetailResponse from the cached PostEntity rows found by the numeric "include[]" param. If
 * offline mode is off, it returns null instead. When online, or when the repository has no
 * connectivity object, it calls the api. With offline mode on, it also converts every returned
 * item into a PostEntity and inserts them into the cache before returning the api response. Cache
 * read failures return null, while cache write failures are printed and ignored.
 */
package repository

import app.cyrotra.android.network.models.commonModel.Excerpt
import app.cyrotra.android.network.models.postDetailResponse.Content
import app.cyrotra.android.network.models.postDetailResponse.PostDetailResponse
import app.cyrotra.android.network.models.postDetailResponse.PostDetailResponseItem
import app.cyrotra.android.network.models.commonModel.Title
import entity.PostEntity
import app.theme.ThemeManager
import app.cyrotra.android.network.models.commonModel.Content as CommonContent
import app.cyrotra.android.network.models.commonModel.Excerpt as PostExcerpt

class PostDetailsCall(private val repository: DetailsRepository,
                      private val postId: String,
                      private val params: HashMap<String, Any>){
  suspend operator fun invoke(): PostDetailResponse? {
        // With a null connectivity, the safe call gives null and null == false is false, so a
        // repository built without a context always takes the api branch.
        return if (repository.connectivity?.isConnected() == false) {
            // No internet connection
            if (ThemeManager.offlineMode) {
                // Offline mode is enabled, retrieve posts from the database
                try {
                    // A missing "include[]" entry turns into the text "null", whose toInt throws
                    // NumberFormatException, so the catch below returns null. A null database or
                    // DAO returns null straight away.
                    val postEntitiesList = repository.database?.getPostDao()?.getPost(params["include[]"].toString().toInt())
                        ?: return null
                    val postDetailResponseItem = PostDetailResponse()
                    val responseItem = mutableListOf<PostDetailResponseItem>()
                    // A cache query that finds no rows still returns an empty response rather than
                    // null.
                    if (postEntitiesList.isNotEmpty()) {
                        // Only the first cached row is used, even when the query returns several.
                        postEntitiesList.first().let { cell ->
                            val content =
                                Content(protected = cell.content?.protected == true, rendered = cell.content?.rendered)
                            // The excerpt's rendered text falls back to an empty string, while the
                            // content's rendered value is passed on even when it is null.
                            val excerpt =
                                PostExcerpt(protected = cell.excerpt?.protected == true, rendered = cell.excerpt?.rendered ?: "")
                            val title = Title(rendered = cell.title)
                            responseItem.add(
                                PostDetailResponseItem(
                                    author = cell.author,
                                    content = content,
                                    date = cell.date,
                                    excerpt = excerpt,
                                    featuredImageSource = cell.featuredImage,
                                    format = cell.format,
                                    id = cell.id.toInt(),
                                    link = cell.link,
                                    modified = cell.modified,
                                    slug = cell.slug,
                                    status = cell.status,
                                    sticky = cell.sticky,
                                    title = title,
                                    type = cell.type,
                                    _embedded = cell.embedded
                                )
                            )
                        }
                    }
                    postDetailResponseItem.addAll(responseItem)
                    postDetailResponseItem
                } catch (e: Exception) {
                    // Any failure while reading or mapping, such as a cached id that toInt cannot
                    // parse, is printed and turned into a null result.
                    e.printStackTrace()
                    null
                }
            } else {
                // No internet and offline mode is disabled, return null
                null
            }
        } else {
            // Internet connection is available, make API call
            val response = repository.api.postDetails(
                postId,
                repository.buildQuery(),
                params
            )
            // Caching runs only after postDetails returns; an exception from that call is not
            // caught here and reaches the caller.
            if (ThemeManager.offlineMode) {
                // Cache the fetched posts for offline use
                val postEntities = mutableListOf<PostEntity>()
                try {
                    response.forEach { cell ->
                        cell.let {
                            // Null fields get defaults so every entity is fully filled: a null id
                            // is stored as "0", an id of 42 as "42", and missing strings become
                            // empty.
                            postEntities.add(
                                PostEntity(
                                    author = it.author,
                                    content = CommonContent(protected = it.content?.protected == true, rendered = it.content?.rendered ?: ""),
                                    date = it.date ?: "",
                                    excerpt = Excerpt(protected = it.excerpt?.protected == true, rendered = it.excerpt?.rendered ?: ""),
                                    featuredImage = it.featuredImageSource,
                                    format = it.format ?: "",
                                    id = (it.id ?: 0).toString(),
                                    link = it.link ?: "",
                                    modified = it.modified ?: "",
                                    slug = it.slug ?: "",
                                    status = it.status ?: "",
                                    sticky = it.sticky ?: false,
                                    title = it.title?.rendered ?: "",
                                    type = it.type ?: "",
                                    embedded = it._embedded
                                )
                            )
                        }
                    }
                    // All mapped entities are inserted together after the loop. If the database or
                    // DAO is null, nothing is written.
                    repository.database?.getPostDao()?.insertAll(postEntities)
                } catch (e: Exception) {
                    // A failed conversion or insert is only printed, and the fetched response
                    // below is still returned.
                    e.printStackTrace()
                }
            }
            response
        }
    }
}
