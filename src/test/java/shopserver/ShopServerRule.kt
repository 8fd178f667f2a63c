/*
 * Wraps each test. before() resets app statics and points shop.server at this rule's server, and
 * mainActivity records every controller it builds. after() closes those controllers before idling
 * the main looper, so work queued by their teardown also runs, then clears shop.server and stops
 * the server.
 */
package shopserver

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import app.cyrotra.android.ui.activities.MainActivity
import app.theme.ThemeManager
import config.BuildSettings
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import store.AppStore
import theme.ThemeConfig
import java.util.concurrent.TimeUnit

/**
 * Starts the stand-in shop server and points the app's setting shop.server at it. The test classes
 * share one sandbox: before each test, the app's static state is that of a plain live launch again,
 * and after it, the activities that [mainActivity] built are ended and the main looper is run: an
 * app left on its splash, or Compose work left queued (the sandbox drops it), would keep the next
 * compose rule from ever getting idle.
 */
class ShopServerRule : ExternalResource() {
    /**
     * Started when the rule is built, so every test instance gets its own server on a free port.
     * Each has a new ShopServer with none of the wish lists, orders or users stored by earlier
     * tests.
     */
    val server = ShopServer.start()
    private val started = ArrayList<ActivityController<MainActivity>>()

    /** MainActivity as the launcher starts it (or with [intent]), not yet set up. */
    fun mainActivity(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }

    override fun before() {
        BuildSettings.environment = "live"
        BuildSettings.isPreview = false
        AppStore.notification = false
        AppStore.notificationHandler = null
        ThemeManager.defaultData = null
        ThemeManager.offlineMode = false
        ThemeConfig.isRtl = false
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // The port is only known once the server has started, so the address is read from the
        // running server here.
        System.setProperty("shop.server", ShopServer.address(server))
    }

    override fun after() {
        started.forEach { it.close() }
        ShadowLooper.idleMainLooper()
        System.clearProperty("shop.server")
        server.shutdown()
    }

    /** The next request the server got: "METHOD /path?query". */
    fun take(): String = server.takeRequest(5, TimeUnit.SECONDS)!!.let { it.method + " " + it.path }
}
