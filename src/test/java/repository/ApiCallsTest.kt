/*
 * Runs each repository call against the rule's shop server, checking both the request it sends and
 * the model it parses. shop.take() yields the next request as method and path, so the calls are
 * checked in the order they run. Calls that need a login pass the cookie from registration as a
 * token query parameter.
 */
package repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import app.cyrotra.android.network.models.wishlist.AddWishList
import kotlinx.coroutines.runBlocking
import network.ApiService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServerRule

@RunWith(RobolectricTestRunner::class)
class ApiCallsTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun eachCallSendsItsRequestAndReturnsTheParsedModel() = runBlocking {
        val repository = ApiRepository(getApplicationContext<Context>())

        // Registration returns a user whose cookie the later calls reuse.
        val user = RegisterUserCall(repository, ApiService.registerUrl,
            hashMapOf("username" to "kim", "email" to "kim@shop.test", "password" to "pw 1"))()
        assertEquals("POST /api/register", shop.take())
        assertEquals("kim|2", user.cookie)
        assertEquals(user, UserAuthCookiesCall(repository, "kim", "pw 1")())
        // The password goes out as token, with its space encoded as %20.
        assertEquals("GET /api/user/auth-cookies?username=kim&token=pw%201", shop.take())

        assertEquals(listOf("2"), AddWishListCall(repository, "2", user.cookie, AddWishList())())
        // The cookie "kim|2" is sent URL-encoded, with | as %7C.
        assertEquals("POST /api/wishlist/2?token=kim%7C2", shop.take())

        val lineItems = listOf(mapOf("product_id" to 1, "quantity" to 2), mapOf("product_id" to 2, "quantity" to 1))
        val order = CreateOrderCall(repository, ApiService.ordersUrl, user.cookie, hashMapOf("line_items" to lineItems))()
        assertEquals("POST /api/orders?token=kim%7C2", shop.take())
        // The server computes the total for the two line items.
        assertEquals("62.50", order.total)
        // The details for the new order's id return an equal order, and the extra parameter is
        // appended to the query.
        assertEquals(order, OrderDetailsCall(repository, order.id.toString(), user.cookie, hashMapOf("context" to "view"))())
        assertEquals("GET /api/orders/501?token=kim%7C2&context=view", shop.take())

        val defaultData = DefaultDataCall(repository, ApiService.defaultDataUrl)()
        assertEquals("GET /api/default-data", shop.take())
        assertEquals(1, defaultData.theme?.app_settings?.general_settings?.enable_offline_mode)
        val dashboard = AsyncDashboardCall(repository, ApiService.dashboardUrl)()
        assertEquals("GET /api/dashboard", shop.take())
        // The second dashboard item carries the section button colour.
        assertEquals("#112233", dashboard[1].style?.section_button_color_object?.app_data?.colors?.get(0)?.hex)

        // Related posts for post 12 return post 13, with per_page sent as a query parameter.
        assertEquals(listOf(13), RelatedPostsCall(repository, "12", hashMapOf("per_page" to 5))().map { it.id })
        assertEquals("GET /api/posts/12/related?per_page=5", shop.take())
    }
}
