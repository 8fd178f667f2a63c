/*
 * Runs the app's view models against the shop server and checks what their LiveData publish. Every
 * view model comes from one ViewModelProvider over ViewModelFactory. Published values arrive
 * through the main looper, so each read waits in until, which keeps idling that looper. result
 * waits for the first non-null Resource, and value unwraps it as a success.
 */
package viewmodel

import android.os.Looper.getMainLooper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import app.cyrotra.android.network.models.cart.VerifyCartItems
import app.cyrotra.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.cyrotra.android.network.models.rewards.RewardsData
import app.cyrotra.android.network.models.userProfile.AuthCookies
import app.cyrotra.android.network.models.wishlist.AddWishList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServerRule
import util.Resource

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    @get:Rule
    val shop = ShopServerRule()
    /**
     * Built on first use, inside the test, after the rule has set shop.server. It keeps one
     * instance per class, so two vm calls of one type share a view model.
     */
    private val provider by lazy { ViewModelProvider(ViewModelStore(), ViewModelFactory(getApplicationContext())) }
    private inline fun <reified T : ViewModel> vm() = provider[T::class.java]

    /** Runs the main looper until the condition holds (the calls run on Dispatchers.IO). */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // After ten seconds the check throws, so a fetch that never publishes fails the test
            // instead of hanging it.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun <T> result(data: LiveData<Resource<T>>): Resource<T> = data.also { until { it.value != null } }.value!!
    /**
     * A Resource.Error here fails with a ClassCastException rather than an assertion message.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> value(data: LiveData<Resource<T>>) = (result(data) as Resource.Success<T>).value

    @Test
    fun eachFetchPublishesItsResource() {
        val categories = vm<CategoryViewModel>().apply { getBlogCategories("en"); getCustomCategories("en") }
        val rewards = vm<RewardsViewModel>().apply {
            getPointsAndRewards("demo|1")
            getEffectiveDiscount("demo|1", EffectiveRewardsDiscountModel(points = 50))
        }
        val product = vm<ProductDetailsViewModel>().apply {
            getProductDetails("1"); getProductReviews("1", null); getProductVariations("1")
        }
        val review = vm<ReviewsViewModel>().apply {
            submitReview("2", hashMapOf("reviewer" to "Kim", "review" to "Roomy.", "rating" to 5))
        }
        val cart = vm<CartViewModel>().apply { verifyCartItems(VerifyCartItems(listOf("1", "3", "9")), "demo|1") }

        assertEquals("News", value(categories.blogCategoriesData)!![0].name)
        assertEquals("Shirts", value(categories.customCategoriesData)!![0].children!![0].name)
        assertEquals(RewardsData(120, "12.00"), value(rewards.pointsAndRewardsData))
        // The server grants the smaller of the requested and the held points, min(50, 120) = 50.
        // It prices points at the rate that makes 120 points worth 12.00, so 50 points give 5.00.
        assertEquals(RewardsData(50, "5.00"), value(rewards.effectiveDiscountData))
        value(product.productDetailsData)!!.let {
            assertEquals(listOf("Linen shirt", "images/linen-shirt.png", "linen", "products"),
                listOf(it.name, it.images!![0].src, it.meta_data!![0].value, it._links!!.collection[0].href))
        }
        assertEquals(listOf("Ana", "Ben"), value(product.productReviewsData)!!.map { it.reviewer })
        assertEquals(listOf("25.00", "27.00"), value(product.productVariationsData)!!.map { it.price })
        // The server numbers a new review one past the largest stored id and takes product_id from
        // the path, so the body needs neither.
        assertEquals(listOf(4, 2, 5), value(review.submitReviewData)!!.let { listOf(it.id, it.product_id, it.rating) })
        // The server lists each id whose product is missing or not marked instock, keeping request
        // order.
        assertEquals(listOf("3", "9"), value(cart.verifyResult)!!.unavailable)
    }

    @Test
    fun loginPublishesTheResultThenNull() {
        val login = vm<LoginViewModel>()
        val seen = ArrayList<Resource<AuthCookies?>?>()
        login.userAuthCookies.observeForever { seen.add(it) }
        login.getUserAuthCookies("demo", "demo123")
        until { seen.size == 2 }
        // observeForever sees every value, so the list shows the result followed by the reset to
        // null; until waits for both.
        assertEquals(listOf(Resource.Success(AuthCookies("demo|1", 1)), null), seen)
    }

    @Test
    fun wishListIsTrueWhenAddedOrAlreadyListedAndFalseOnOtherErrors() {
        val home = vm<HomeViewModel>()
        val answers = ArrayList<Boolean?>()
        listOf("2", "2", "99").forEachIndexed { i, product ->
            home.wishList("demo|1", AddWishList(), product) { answers.add(it) }
            // Waiting for each answer keeps the calls in order. The first adds 2. The second gets
            // the server's 409 for an already listed product yet answers true. 99, which is no
            // product, gets a 404 and answers false.
            until { answers.size == i + 1 }
            if (i == 0) assertEquals(Resource.Success(arrayListOf("2")), home.wishListIds.value)
        }
        assertEquals(listOf(true, true, false), answers)
        assertEquals(404, (home.wishListIds.value as Resource.Error).errorBody?.data?.status)
    }

    @Test
    fun serverErrorGivesTheParsedErrorBodyAndNoNetworkAnError() {
        val product = vm<ProductDetailsViewModel>().apply { getProductDetails("99") }
        val error = result(product.productDetailsData) as Resource.Error
        assertEquals(listOf(404, "woocommerce_rest_product_invalid_id", 404),
            listOf(error.errorCode, error.errorBody?.code, error.errorBody?.data?.status))

        // With the server stopped, the next request cannot connect, and the view model reports
        // that as a network error.
        shop.server.shutdown()
        product.getProductVariations("1")
        assertTrue((result(product.productVariationsData) as Resource.Error).isNetworkError)
    }
}
