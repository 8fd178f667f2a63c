package app.cyrotra.android.network.models.userProfile

/**
 * A signed-in user: the cookie that later calls send as their token, and the user's id.
 */
data class AuthCookies(
    val cookie: String? = null,
    val user_id: Int? = null
)
