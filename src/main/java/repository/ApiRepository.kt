package repository

import android.content.Context
import androidx.room.Room
import app.cyrotra.android.base.AppDatabase
import app.cyrotra.android.network.models.cart.VerifyCartItems
import app.cyrotra.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.cyrotra.android.network.models.wishlist.AddWishList
import base.BaseRepository
import network.ApiService
import util.Connectivity
import java.util.WeakHashMap

/**
 * Holds the api, connectivity and database the call classes use, and the calls the view models make.
 */
class ApiRepository(val api: ApiService): BaseRepository() {
    /** The online check and the local cache that PostDetailsCall uses; null in a bare repository. */
    var connectivity: Connectivity? = null
    var database: AppDatabase? = null

    /** The app's repository: the service on ApiUrls, the device's connectivity and the app's database. */
    constructor(context: Context) : this(ApiService.create()) {
        connectivity = Connectivity(context.applicationContext)
        database = databaseOf(context.applicationContext)
    }

    suspend fun wishListCall(authToken: String, productId: String, wishListItem: AddWishList) =
        AddWishListCall(this, productId, authToken, wishListItem)()

    suspend fun userAuthCookiesCall(username: String, password: String) =
        UserAuthCookiesCall(this, username, password)()

    suspend fun blogCategoriesCall(locale: String) = api.blogCategories(buildQuery(), locale)

    suspend fun customCategoriesCall(locale: String) = api.customCategories(buildQuery(), locale)

    suspend fun effectiveDiscountCall(authToken: String, effectiveRewardsDiscountModel: EffectiveRewardsDiscountModel) =
        api.effectiveDiscount(buildQuery(authToken), effectiveRewardsDiscountModel)

    suspend fun pointsAndRewardsCall(authToken: String) = api.pointsAndRewards(buildQuery(authToken))

    suspend fun productDetailsCall(productId: String) = api.productDetails(productId, buildQuery())

    /** Retrofit refuses a null query map, so no params means an empty one. */
    suspend fun productReviewsCall(productId: String, getProductReviewsParams: HashMap<String, Any>?) =
        api.productReviews(productId, buildQuery(), getProductReviewsParams ?: hashMapOf())

    suspend fun productVariationsCall(productId: String) = api.productVariations(productId, buildQuery())

    suspend fun submitReviewCall(productId: String, reviewFields: HashMap<String, Any>) =
        api.submitReview(productId, buildQuery(), reviewFields)

    suspend fun verifyCartItemsCall(verifyCartModel: VerifyCartItems, token: String) =
        api.verifyCartItems(buildQuery(token), verifyCartModel)

    suspend fun pagesCall() = api.pages(buildQuery())

    companion object {
        // One database per application, as Room wants.
        private val databases = WeakHashMap<Context, AppDatabase>()

        @Synchronized
        private fun databaseOf(app: Context): AppDatabase = databases.getOrPut(app) {
            Room.databaseBuilder(app, AppDatabase::class.java, "app_database").build()
        }
    }
}
