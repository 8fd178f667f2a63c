package app.cyrotra.android.network.models.productDetail

import java.util.ArrayList

/**
 * Uses the asyncDashboard Image, fully qualified, not this package's Image; compared by identity.
 */
class ProductDetailsImageModel(
    var selectedImage: Int,
    var imagesList: ArrayList<app.cyrotra.android.network.models.asyncDashboard.Image>
)
