package shopserver

import org.junit.rules.ExternalResource
import java.util.concurrent.TimeUnit

/** Starts the stand-in shop server and points the app's setting shop.server at it. */
class ShopServerRule : ExternalResource() {
    val server = ShopServer.start()

    override fun before() {
        System.setProperty("shop.server", ShopServer.address(server))
    }

    override fun after() {
        System.clearProperty("shop.server")
        server.shutdown()
    }

    /** The next request the server got: "METHOD /path?query". */
    fun take(): String = server.takeRequest(5, TimeUnit.SECONDS)!!.let { it.method + " " + it.path }
}
