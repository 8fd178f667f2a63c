/*
 * Holds one product card's data as mutable fields that the list adapter reads to work out labels,
 * prices, stock and cart visibility. The title and description start null, and the load coroutines
 * fill them with translated text. Because the class is Serializable, writing it out requires
 * ProductVariant to be Serializable too whenever options or variants hold elements.
 */
package app.postlist

import model.ProductVariant
import java.io.Serializable

class PostItem : Serializable {
    var position: Int = 0
    var productId: String? = null
    var name: String? = null
    var title: String? = null
    var url: String? = null
    var thumbnail: String? = null
    var label: String = ""
    /**
     * stockLabel shows label only when this equals 1; any other value hides it.
     */
    var labelType: Int = 0
    var discountType: Int = 0
    var hasDiscount: Boolean = false
    var originalPrice: String = ""
    var discountPrice: String = ""
    var price: String = ""
    var onSale: Boolean = false
    var primaryLabel: String = ""
    var secondaryLabel: String = ""
    var discountPercent: String = ""
    var rating: String = ""
    var reviewCount: Int = 0
    var showReviewCount: Boolean = false
    var productType: String = ""
    var available: Boolean = true
    var priceText: String = ""
    var inStock: Boolean = false
    var soldOut: Boolean = false
    var stock: Int = 0
    var addedToCart: Boolean = false
    /**
     * Null or empty means not yet loaded; DescriptionLoadCoroutine fills it and then skips it on
     * later runs.
     */
    var description: String? = null
    var cornerStyle: String = "soft_corner"
    var aspectRatio: String = "1:1"
    var showImage: Boolean = true
    var showTitle: Boolean = true
    var showBadge: Boolean = true
    var showPrice: Boolean = true
    var visible: Boolean = false
    var loaded: Boolean = false
    var expanded: Boolean = false
    val imageUrls: ArrayList<String> = arrayListOf()
    var selectedIndex: Int = -1
    var unit: String? = null
    var subtitle: String? = null
    var caption: String? = null
    var badge: String? = null
    var options: ArrayList<ProductVariant>? = null
    var variants: ArrayList<ProductVariant>? = null
    /**
     * DiffCallback treats two items with equal keys as the same row, and that includes two null
     * keys.
     */
    var itemKey: String? = null
    var optionIds: List<Int>? = null
    var cropImage: Boolean = false

    /** The cart quantity the card shows; it is kept in [position], which the card reads it from. */
    var quantity: Int
        get() = position
        set(value) {
            position = value
        }

    /**
     * Turns on hasDiscount, without which discountInfo returns three empty strings.
     */
    fun enableDiscount() {
        hasDiscount = true
    }
}
