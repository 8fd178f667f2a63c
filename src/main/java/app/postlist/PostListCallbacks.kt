/*
 * Implemented by the list's host; the card passes item data in and waits on the callbacks.
 */
package app.postlist

/**
 * What a product card asks of its host. The add and remove calls answer through callback whether
 * they succeeded; the card changes its state only on success.
 */
interface PostListCallbacks {
    fun openItem(item: PostItem)
    fun addToWishlist(id: String, callback: (Boolean) -> Unit)
    fun removeFromWishlist(id: String, callback: (Boolean) -> Unit)
    fun addToCart(id: String, callback: (Boolean) -> Unit)
    /**
     * The only call without a callback, so the card gets no answer for a quantity change.
     */
    fun updateCartQuantity(item: PostItem, quantity: Int)
}
