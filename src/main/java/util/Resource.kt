/*
 * Resource is covariant, so Error and Loading, typed Nothing, fit any Resource<T>, and observers
 * branch on Success, Error or Loading.
 */
package util

/**
 * The outcome of one API call, as the view models publish it.
 */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()

    /**
     * isNetworkError: the server was not reached. errorBody: the server's error JSON, when it sent one.
     */
    data class Error(
        val isNetworkError: Boolean = false,
        val errorCode: Int? = null,
        val errorBody: ErrorBody? = null
    ) : Resource<Nothing>()

    /**
     * There is only one Loading instance, so a check with is or == both match it.
     */
    object Loading : Resource<Nothing>()
}

/**
 * The shop's error JSON: {"code","message","data":{"status"}}.
 */
data class ErrorBody(val code: String? = null, val message: String? = null, val data: ErrorData? = null)

data class ErrorData(val status: Int? = null)
