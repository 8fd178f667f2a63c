/*
 * Requests auth cookies for a username and password, publishes the result, then immediately resets
 * userAuthCookies to null.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch

fun LoginViewModel.getUserAuthCookies(username: String, password: String) {
    viewModelScope.launch {
        userAuthCookies.value = BaseRepository.safeApiCall {
            repository.userAuthCookiesCall( username = username, password = password)
        }
        // After this reset, an observer that attaches later gets null, not the earlier result, so
        // observers must handle null.
        userAuthCookies.value = null
    }
}
