/*
 * Fetches a product's variations by ID and publishes the Resource-wrapped result to
 * productVariationsData on the main thread.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch

fun ProductDetailsViewModel.getProductVariations(productId: String) {
    viewModelScope.launch {
        productVariationsData.value = BaseRepository.safeApiCall {
            repository.productVariationsCall( productId = productId)
        }
    }
}
