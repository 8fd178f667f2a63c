/*
 * Verifies cart items with a model and token and publishes the Resource-wrapped response to
 * verifyResult, a field declared on CartViewModel.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.cyrotra.android.network.models.cart.VerifyCartItems
import base.BaseRepository
import kotlinx.coroutines.launch

fun CartViewModel.verifyCartItems(verifyCartModel: VerifyCartItems, token: String) {
    viewModelScope.launch {
        verifyResult.value = BaseRepository.safeApiCall {
            repository.verifyCartItemsCall(verifyCartModel = verifyCartModel, token = token)
        }
    }
}
