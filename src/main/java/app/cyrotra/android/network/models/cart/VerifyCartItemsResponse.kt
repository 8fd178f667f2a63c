package app.cyrotra.android.network.models.cart

/**
 * The cart's product ids that the shop no longer sells.
 */
data class VerifyCartItemsResponse(
    val unavailable: List<String>? = null
)
