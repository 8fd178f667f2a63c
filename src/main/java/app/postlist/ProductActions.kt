/*
 * Actions a host provides to the product list: opening items and adding them to the cart, loading
 * and navigation signals, and Boolean queries answered by callback.
 */
package app.postlist

interface ProductActions {
    fun openItem(item: PostItem)
    fun dismiss()
    fun reload()
    fun setLoading(loading: Boolean)
    fun queryItemFlag(id: String, callback: (Boolean) -> Unit)
    fun onBack()
    fun onRetry()
    fun queryItemState(id: String, callback: (Boolean) -> Unit)
    fun queryItemAvailability(id: String, callback: (Boolean) -> Unit)
    fun addToCart(item: PostItem, modifyPosition: Int)

}
