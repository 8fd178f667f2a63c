/*
 * Three independent LiveData fields that other code fills, and a Success in any of them may hold
 * null.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cyrotra.android.network.models.productDetail.ProductDetail
import app.cyrotra.android.network.models.productDetail.ProductReview
import repository.ApiRepository
import util.Resource

/**
 * The latest product, its reviews and its variations.
 */
class ProductDetailsViewModel(val repository: ApiRepository) : ViewModel() {
    val productDetailsData = MutableLiveData<Resource<ProductDetail?>>()
    val productReviewsData = MutableLiveData<Resource<ArrayList<ProductReview>?>>()
    /**
     * Variations use the ProductDetail model, matching ApiService.productVariations.
     */
    val productVariationsData = MutableLiveData<Resource<ArrayList<ProductDetail>?>>()
}
