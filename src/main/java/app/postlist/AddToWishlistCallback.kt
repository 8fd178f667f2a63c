/*
 * A function object with the shape of PostListCallbacks.addToWishlist, so it can be passed
 * wherever a (String, (Boolean) -> Unit) -> Unit is expected.
 */
package app.postlist

import app.cyrotra.android.network.models.wishlist.AddWishList
import viewmodel.HomeViewModel
import viewmodel.wishList

/**
 * The app's wish-list callback for a product card's addToWishlist: it adds the product to the
 * wish list of the signed-in user (authToken) on the shop server, and answers true once the server
 * has it listed.
 */
class AddToWishlistCallback(
    private val home: HomeViewModel,
    private val authToken: String,
) : (String, (Boolean) -> Unit) -> Unit {
    /**
     * Sends an empty AddWishList body with the product id, and passes the card's callback wrapped
     * in BooleanCallbackAdapter.
     */
    override fun invoke(id: String, callback: (Boolean) -> Unit) =
        home.wishList(authToken, AddWishList(), id, BooleanCallbackAdapter(callback))
}
