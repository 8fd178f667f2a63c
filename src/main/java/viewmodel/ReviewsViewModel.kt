/*
 * Holds the repository and one LiveData, which keeps only the latest value.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cyrotra.android.network.models.productDetail.ProductReview
import repository.ApiRepository
import util.Resource

/**
 * The result of the latest submitted review.
 */
class ReviewsViewModel(val repository: ApiRepository) : ViewModel() {
    val submitReviewData = MutableLiveData<Resource<ProductReview?>>()
}
