package app.cyrotra.android.network.models.order

/**
 * An order as the shop answers it, on creation and on lookup.
 */
data class CreateOrderResponse(
    val id: Int? = null,
    val status: String? = null,
    val total: String? = null
)
