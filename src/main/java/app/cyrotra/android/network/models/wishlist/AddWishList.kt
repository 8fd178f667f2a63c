package app.cyrotra.android.network.models.wishlist

/**
 * The body of an add-to-wish-list request; the product itself is named in the path.
 */
class AddWishList
