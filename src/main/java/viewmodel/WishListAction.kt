/*
 * Sends a wish-list request for a product and reports through onResult whether the item ended up
 * on the list, treating a 409 error as success, then stores the result in wishListIds.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.cyrotra.android.network.models.wishlist.AddWishList
import base.BaseRepository
import kotlinx.coroutines.launch
import util.Resource

fun HomeViewModel.wishList(
    authToken: String,
    wishListItem: AddWishList,
    productId: String,
    onResult: (Boolean?) -> Unit
) {
    viewModelScope.launch {
        val wishlistResult = BaseRepository.safeApiCall {
            repository.wishListCall(authToken = authToken, productId = productId, wishListItem = wishListItem)
        }
        // A Loading result triggers no callback, so onResult is not called in that case.
        when (wishlistResult) {
            is Resource.Success -> {
                onResult.invoke(true)
            }
            is Resource.Error -> {
                // 409: the item is already in the wish list
                if (wishlistResult.errorBody?.data?.status == 409 ) {
                    onResult.invoke(true)
                } else {
                    onResult.invoke(false)
                }
            }
            is Resource.Loading -> {
                /*empty*/
            }
        }
        // This runs after onResult has returned, so observers of wishListIds see the result only
        // after the callback has run.
        wishListIds.value = wishlistResult
    }
}
