/*
 * Sends a wish-list addition for one product through the repository's api, passing the nullable
 * query through the repository's buildQuery before the request.
 */
package repository

import app.cyrotra.android.network.models.wishlist.AddWishList

class AddWishListCall(private val repository: ProductListRepository,
                      private val productId: String,
                      private val query: String?,
                      private val wishList: AddWishList){
    suspend operator fun invoke() =
        repository.api.addWishList(
            productId,
            repository.buildQuery(query),
            wishList
        )
}
