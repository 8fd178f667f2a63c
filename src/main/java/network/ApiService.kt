package network

import app.cyrotra.android.network.models.asyncDashboard.DashboardData
import app.cyrotra.android.network.models.cart.VerifyCartItems
import app.cyrotra.android.network.models.cart.VerifyCartItemsResponse
import app.cyrotra.android.network.models.defaultData.DefaultData
import app.cyrotra.android.network.models.order.CreateOrderResponse
import app.cyrotra.android.network.models.postDetailResponse.PostDetailResponse
import app.cyrotra.android.network.models.productCategory.Children
import app.cyrotra.android.network.models.productDetail.ProductDetail
import app.cyrotra.android.network.models.productDetail.ProductReview
import app.cyrotra.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.cyrotra.android.network.models.rewards.RewardsData
import app.cyrotra.android.network.models.userProfile.AuthCookies
import app.cyrotra.android.network.models.wishlist.AddWishList
import config.ApiUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The shop's API, relative to ApiUrls.admin_api_domain. query is BaseRepository.buildQuery's map.
 */
interface ApiService {

    @POST("wishlist/{product_id}")
    suspend fun addWishList(
        @Path("product_id") productId: String,
        @QueryMap query: Map<String, String>,
        @Body wishList: AddWishList
    ): ArrayList<String>

    @GET
    suspend fun asyncDashboard(@Url path: String, @QueryMap query: Map<String, String>): DashboardData

    @GET
    suspend fun defaultData(@Url path: String, @QueryMap query: Map<String, String>): DefaultData

    @POST
    suspend fun createOrder(
        @Url path: String,
        @QueryMap query: Map<String, String>,
        @Body params: HashMap<String, Any>
    ): CreateOrderResponse

    @GET("orders/{order_id}")
    suspend fun orderDetails(
        @Path("order_id") orderId: String,
        @QueryMap query: Map<String, String>,
        @QueryMap params: HashMap<String, Any>
    ): CreateOrderResponse

    @GET("posts/{post_id}")
    suspend fun postDetails(
        @Path("post_id") postId: String,
        @QueryMap query: Map<String, String>,
        @QueryMap params: HashMap<String, Any>
    ): PostDetailResponse

    @POST
    suspend fun registerUser(
        @Url path: String,
        @QueryMap query: Map<String, String>,
        @Body params: HashMap<String, Any>
    ): AuthCookies

    @GET("posts/{post_id}/related")
    suspend fun relatedPosts(
        @Path("post_id") postId: String,
        @QueryMap query: Map<String, String>,
        @QueryMap params: HashMap<String, Any>
    ): PostDetailResponse

    @GET("user/auth-cookies")
    suspend fun userAuthCookies(
        @Query("username") userName: String,
        @QueryMap query: Map<String, String>
    ): AuthCookies

    @GET("blog-categories")
    suspend fun blogCategories(
        @QueryMap query: Map<String, String>,
        @Query("locale") locale: String
    ): ArrayList<Children>

    @GET("custom-categories")
    suspend fun customCategories(
        @QueryMap query: Map<String, String>,
        @Query("locale") locale: String
    ): ArrayList<Children>

    @POST("rewards/effective-discount")
    suspend fun effectiveDiscount(
        @QueryMap query: Map<String, String>,
        @Body effectiveRewardsDiscountModel: EffectiveRewardsDiscountModel
    ): RewardsData

    @GET("rewards")
    suspend fun pointsAndRewards(@QueryMap query: Map<String, String>): RewardsData

    @GET("products/{product_id}")
    suspend fun productDetails(
        @Path("product_id") productId: String,
        @QueryMap query: Map<String, String>
    ): ProductDetail

    @GET("products/{product_id}/reviews")
    suspend fun productReviews(
        @Path("product_id") productId: String,
        @QueryMap query: Map<String, String>,
        @QueryMap params: HashMap<String, Any>
    ): ArrayList<ProductReview>

    @GET("products/{product_id}/variations")
    suspend fun productVariations(
        @Path("product_id") productId: String,
        @QueryMap query: Map<String, String>
    ): ArrayList<ProductDetail>

    @POST("products/{product_id}/reviews")
    suspend fun submitReview(
        @Path("product_id") productId: String,
        @QueryMap query: Map<String, String>,
        @Body reviewFields: HashMap<String, Any>
    ): ProductReview

    @POST("cart/verify")
    suspend fun verifyCartItems(
        @QueryMap query: Map<String, String>,
        @Body verifyCartModel: VerifyCartItems
    ): VerifyCartItemsResponse

    companion object {
        /** The @Url paths: default data, dashboard, orders (createOrder) and registration. */
        val defaultDataUrl get() = ApiUrls.admin_api_domain + "default-data"
        val dashboardUrl get() = ApiUrls.admin_api_domain + "dashboard"
        val ordersUrl get() = ApiUrls.admin_api_domain + "orders"
        val registerUrl get() = ApiUrls.admin_api_domain + "register"

        /** The service on ApiUrls.admin_api_domain, read when it is made. */
        fun create(): ApiService = Retrofit.Builder()
            .baseUrl(ApiUrls.admin_api_domain)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
