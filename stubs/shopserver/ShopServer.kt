// Stand-in for the shop server, which can't be had here: an okhttp3 MockWebServer on 127.0.0.1 whose Dispatcher
// answers every network.ApiService endpoint from the catalogue in stubs/shop-data.json and from what earlier
// requests stored (wish lists, orders, users, reviews). The app reaches it when the system property shop.server
// holds its URL (config.ApiUrls). Tests: ShopServer.start(); a run: its main, e.g. on port 8090.
package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.Locale

/**
 * Answers each request by turning its method and path into a route, with every numeric segment
 * written as #, then serving it from the data file's JSON or from the users, reviews, wish lists
 * and orders this object holds. All of this lives only in memory for the life of one instance, and
 * nothing is written back to the data file. A real shop, by contrast, keeps the accounts, reviews
 * and orders made through it.
 */
class ShopServer(dataFile: File = File("stubs/shop-data.json")) : Dispatcher() {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val users = data.getAsJsonArray("users").map { it.asJsonObject }.toMutableList()
    private val reviews = data.getAsJsonArray("reviews").map { it.asJsonObject }.toMutableList()
    private val wishLists = HashMap<Int, JsonArray>()
    private val orders = ArrayList<JsonObject>()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        // The admin API's path (/api/) is dropped: every domain of ApiUrls points here.
        val path = url.pathSegments.filter { it.isNotEmpty() }.let { if (it.firstOrNull() == "api") it.drop(1) else it }
        val route = request.method + " " + path.joinToString("/").replace(Regex("/\\d+"), "/#")
        val id = path.getOrNull(1)?.toIntOrNull()
        val text = request.body.clone().readUtf8()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val user = users.firstOrNull { it["cookie"].asString == url.queryParameter("token") }
        return when (route) {
            "GET default-data" -> ok(data["default_data"])
            "GET dashboard" -> ok(data["dashboard"])
            "GET blog-categories" -> ok(data["blog_categories"])
            "GET custom-categories" -> ok(data["custom_categories"])
            "GET countries" -> ok(data["countries"])
            "GET pages" -> ok(data["pages"])
            "GET posts/#" -> post(id)?.let { ok(JsonArray().apply { add(it) }) } ?: noPost()
            "GET posts/#/related" -> post(id)?.let { post ->
                ok(JsonArray().apply { posts().filter { it != post && shareCategory(it, post) }.forEach(::add) })
            } ?: noPost()
            "GET products/#" -> product(id)?.let { ok(it) } ?: noProduct()
            "GET products/#/variations" -> product(id)?.let { ok(it["variations"]) } ?: noProduct()
            "GET products/#/reviews" -> product(id)?.let {
                val perPage = url.queryParameter("per_page")?.toIntOrNull() ?: Int.MAX_VALUE
                ok(JsonArray().apply { reviews.filter { it["product_id"].asInt == id }.take(perPage).forEach(::add) })
            } ?: noProduct()
            "POST products/#/reviews" -> product(id)?.let { addReview(id!!, body) } ?: noProduct()
            "POST wishlist/#" -> when {
                user == null -> forbidden()
                product(id) == null -> noProduct()
                else -> wishLists.getOrPut(user["id"].asInt) { JsonArray() }.let { list ->
                    if (list.contains(JsonPrimitive(id.toString()))) error(409, "already_in_wishlist", "The product is already in the wish list.")
                    else ok(list.apply { add(id.toString()) })
                }
            }
            "POST orders" -> createOrder(user, body)
            "GET orders/#" -> orders.firstOrNull { it["id"].asInt == id && it["customer_id"].asInt == (user?.get("id")?.asInt ?: 0) }
                ?.let { ok(it) } ?: error(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.")
            "POST register" -> register(body)
            "GET user/auth-cookies" -> users.firstOrNull {
                it["username"].asString == url.queryParameter("username") && it["password"].asString == url.queryParameter("token")
            }?.let { ok(auth(it)) } ?: error(401, "invalid_login", "Unknown username or incorrect password.")
            "GET rewards" -> user?.let { ok(rewards(it["points"].asInt)) } ?: forbidden()
            "POST rewards/effective-discount" ->
                user?.let { ok(rewards(minOf(body["points"]?.asInt ?: 0, it["points"].asInt))) } ?: forbidden()
            "POST cart/verify" -> ok(JsonObject().apply {
                add("unavailable", JsonArray().apply {
                    body.getAsJsonArray("product_ids")?.map { it.asString }
                        ?.filter { product(it.toIntOrNull())?.get("stock_status")?.asString != "instock" }?.forEach(::add)
                })
            })
            else -> error(404, "rest_no_route", "No route was found matching the URL and request method.")
        }
    }

    private fun posts() = data.getAsJsonArray("posts").map { it.asJsonObject }
    private fun post(id: Int?) = posts().firstOrNull { it["id"].asInt == id }
    private fun shareCategory(a: JsonObject, b: JsonObject) =
        a.getAsJsonArray("categories").any { b.getAsJsonArray("categories").contains(it) }
    private fun product(id: Int?) = data.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    private fun addReview(productId: Int, fields: JsonObject): MockResponse {
        val review = fields.deepCopy().apply {
            addProperty("id", (reviews.maxOfOrNull { it["id"].asInt } ?: 0) + 1)
            addProperty("product_id", productId)
        }
        reviews.add(review)
        return ok(review)
    }

    /** An order of the line items ({product_id, quantity}), priced from the catalogue. */
    private fun createOrder(user: JsonObject?, params: JsonObject): MockResponse {
        var total = 0.0
        params.getAsJsonArray("line_items")?.forEach { item ->
            val product = product(item.asJsonObject["product_id"]?.asInt) ?: return noProduct()
            total += product["price"].asDouble * (item.asJsonObject["quantity"]?.asInt ?: 1)
        }
        val order = params.deepCopy().apply {
            addProperty("id", 501 + orders.size)
            addProperty("status", "pending")
            addProperty("total", "%.2f".format(Locale.ROOT, total))
            addProperty("customer_id", user?.get("id")?.asInt ?: 0)
        }
        orders.add(order)
        return ok(order)
    }

    private fun register(fields: JsonObject): MockResponse {
        val username = fields["username"]?.asString.orEmpty()
        val email = fields["email"]?.asString.orEmpty()
        if (username.isBlank() || fields["password"] == null) return error(400, "registration-error-missing-fields", "Username and password are required.")
        if (users.any { it["username"].asString == username || it["email"].asString == email })
            return error(400, "registration-error-username-exists", "An account is already registered with that username or email.")
        val user = fields.deepCopy().apply {
            addProperty("id", users.maxOf { it["id"].asInt } + 1)
            addProperty("email", email)
            addProperty("points", 0)
        }
        user.addProperty("cookie", username + "|" + user["id"].asInt)
        users.add(user)
        return ok(auth(user))
    }

    private fun auth(user: JsonObject) = JsonObject().apply {
        add("cookie", user["cookie"])
        add("user_id", user["id"])
    }

    private fun rewards(points: Int) = JsonObject().apply {
        addProperty("points", points)
        addProperty("discount", "%.2f".format(Locale.ROOT, points * data["point_value"].asDouble))
    }

    private fun ok(json: JsonElement) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())

    /** The shop's error JSON: {"code","message","data":{"status"}}. */
    private fun error(status: Int, code: String, message: String) = ok(JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        add("data", JsonObject().apply { addProperty("status", status) })
    }).setResponseCode(status)

    private fun noPost() = error(404, "rest_post_invalid_id", "Invalid post ID.")
    private fun noProduct() = error(404, "woocommerce_rest_product_invalid_id", "Invalid ID.")
    private fun forbidden() = error(401, "rest_forbidden", "Sorry, you are not allowed to do that.")

    companion object {
        /** Starts the server on 127.0.0.1 (port 0: any free port); the app's setting shop.server is address(server). */
        fun start(port: Int = 0, dataFile: File = File("stubs/shop-data.json")): MockWebServer =
            MockWebServer().apply {
                dispatcher = ShopServer(dataFile)
                start(InetAddress.getByName("127.0.0.1"), port)
            }

        fun address(server: MockWebServer) = "http://127.0.0.1:" + server.port

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.getOrNull(0)?.toInt() ?: 8090)
            println("shop server: -Dshop.server=" + address(server))
            Thread.currentThread().join()
        }
    }
}
