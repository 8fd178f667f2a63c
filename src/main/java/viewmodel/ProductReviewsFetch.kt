/*
 * Fetches reviews for a product and publishes the Resource-wrapped result to productReviewsData;
 * the optional parameter map, which may be null, is passed to the repository as given.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch

fun ProductDetailsViewModel.getProductReviews(
    productId: String,
    getProductReviewsParams: HashMap<String, Any>?
) {
    viewModelScope.launch {
        productReviewsData.value = BaseRepository.safeApiCall {
            repository.productReviewsCall(
                productId = productId, getProductReviewsParams = getProductReviewsParams
            )
        }
    }
}
