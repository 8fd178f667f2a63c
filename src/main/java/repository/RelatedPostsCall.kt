/*
 * Fetches the posts related to the given post id, sending the params map with buildQuery's
 * no-argument query.
 */
package repository

class RelatedPostsCall(private val repository: DetailsRepository,
                       private val postId: String,
                       private val params: HashMap<String, Any>){
    suspend operator fun invoke() =
        repository.api.relatedPosts(
            postId,
            repository.buildQuery(),
            params
        )
}
