/*
 * Fetches one product's details by ID and publishes the Resource-wrapped result to
 * productDetailsData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch

fun ProductDetailsViewModel.getProductDetails( productId: String) {
    viewModelScope.launch {
        productDetailsData.value = BaseRepository.safeApiCall {
            repository.productDetailsCall( productId = productId)
        }
    }
}
