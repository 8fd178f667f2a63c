package app.cyrotra.android.network.models.productDetail

/**
 * One review of a product.
 */
data class ProductReview(
    val id: Int? = null,
    val product_id: Int? = null,
    val reviewer: String? = null,
    val review: String? = null,
    val rating: Int? = null
)
