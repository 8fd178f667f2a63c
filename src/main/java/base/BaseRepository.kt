/*
 * The base of the repositories. buildQuery gives the token query map, and safeApiCall wraps any
 * suspending call so that it runs on the IO dispatcher and returns a Resource instead of throwing.
 */
package base

import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import util.ErrorBody
import util.Resource
import java.io.IOException

/**
 * The query every call sends, and the wrapper that turns a call into a Resource.
 */
abstract class BaseRepository {

    /**
     * The query map of a call: the given token (or password) under "token" when it is not blank.
     */
    fun buildQuery(token: String? = null): Map<String, String> =
        if (token.isNullOrBlank()) emptyMap() else mapOf("token" to token)

    companion object {
        /**
         * Runs the call on Dispatchers.IO (the post cache uses Room). An HTTP error gives Error with the
         * parsed error body, an I/O failure a network Error; it never gives Loading.
         */
        suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> = withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall())
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                // A missing body, or one not shaped like ErrorBody, gives null instead of failing.
                // For example, a 404 with an HTML body gives Error(false, 404, null).
                val body = runCatching {
                    Gson().fromJson(e.response()?.errorBody()?.charStream(), ErrorBody::class.java)
                }.getOrNull()
                Resource.Error(false, e.code(), body)
            } catch (e: IOException) {
                // The true flag marks I/O failures such as a lost connection or a socket timeout.
                Resource.Error(true, null, null)
            } catch (e: Exception) {
                // Any other exception gives an Error with no code and no body.
                Resource.Error(false, null, null)
            }
        }
    }
}
