package app.cyrotra.android.network.models.cart

/**
 * The ids of the products in the cart, sent to be checked against the shop.
 */
data class VerifyCartItems(
    val product_ids: List<String> = emptyList()
)
