package app.cyrotra.android.network.models.productDetail

import java.util.ArrayList

/**
 * Uses this package's Image; compared by identity.
 */
class ProductDetailsImageModel(
    var selectedImage: Int,
    var imagesList: ArrayList<Image>
)
