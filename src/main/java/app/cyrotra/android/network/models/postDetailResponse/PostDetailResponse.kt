package app.cyrotra.android.network.models.postDetailResponse

/**
 * The posts of one post-details answer, which is a JSON array.
 */
class PostDetailResponse : ArrayList<PostDetailResponseItem>()
