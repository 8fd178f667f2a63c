package app.cyrotra.android.network.models.productDetail

/**
 * A product, or one variation of a product.
 */
data class ProductDetail(
    val id: Int? = null,
    val name: String? = null,
    val price: String? = null,
    val images: List<Image>? = null,
    val meta_data: List<MetaData>? = null,
    val _links: Links? = null
)
