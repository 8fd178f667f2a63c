/*
 * Running in viewModelScope cancels an unfinished request when the view model is cleared, and the
 * result is set on the main thread.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch
import repository.CreateOrderCall

/**
 * Sends the order to path; the shop's answer replaces createOrderResult.
 */
fun HomeViewModel.createOrder(path: String, authToken: String?, params: HashMap<String, Any>) {
    viewModelScope.launch {
        createOrderResult.value = BaseRepository.safeApiCall {
            CreateOrderCall(repository, path, authToken, params)()
        }
    }
}
