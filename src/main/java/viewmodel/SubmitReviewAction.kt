/*
 * Sends a review's fields for a product through the repository and publishes the Resource-wrapped
 * outcome to submitReviewData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch

fun ReviewsViewModel.submitReview(productId: String ,reviewFields : HashMap<String,Any>) {
    viewModelScope.launch {
        submitReviewData.value = BaseRepository.safeApiCall {
            repository.submitReviewCall(productId = productId, reviewFields = reviewFields)
        }
    }
}
