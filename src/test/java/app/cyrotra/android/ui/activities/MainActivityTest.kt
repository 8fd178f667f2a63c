/*
 * Drives MainActivity through Robolectric against a local shop server. It checks how launch
 * extras, root detection and the environment switch set the app's process-wide settings, and which
 * fragment lands in the container. Each test launches through launch(), which hooks a fragment
 * lifecycle listener before setup() so that the very first attach is recorded in attached.
 * BuildSettings, ApiUrls and AppStore are shared static objects, so tests set or clear the values
 * they assert on. The root tests remove what they install.
 */
package app.cyrotra.android.ui.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.cyrotra.android.R
import bottomsheet.InfoBottomSheet
import config.ApiUrls
import config.BuildSettings
import dialogs.LoadingDialog
import fragments.DefaultFragment
import fragments.LaunchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import shopserver.ShopServerRule
import store.AppStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val shop = ShopServerRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds the controller from the shop rule, giving a non-null intent the activity class; a
     * null intent is passed on as null. The listener is registered on the not-yet-created
     * activity, so fragments attached during onCreate are caught once setup() runs create, start
     * and resume. Passing false limits the listener to the activity's own manager, not child
     * fragments.
     */
    private fun launch(intent: Intent? = null): MainActivity {
        val controller = shop.mainActivity(intent?.setClass(context, MainActivity::class.java))
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // Entries read like LaunchFragment@ followed by the container id, so one entry
                // names both the fragment and where it was placed.
                attached += f.javaClass.simpleName + "@" + f.id
            }
        }, false)
        return controller.setup().get()
    }

    /**
     * JUnit builds a new instance per test, so the list starts empty each time; launch() only runs
     * after construction, so its place below launch() does not matter.
     */
    private val attached = ArrayList<String>()

    /**
     * Mode 0 is Context.MODE_PRIVATE; this is the file the preview launch writes its credentials
     * to.
     */
    private fun prefs() = context.getSharedPreferences("CMS_SHARED_PREFERENCES", 0)

    @Test
    fun plainLaunchAppliesTheConfiguredEnvironmentAndAddsTheLaunchScreen() {
        // Set to true first, so the later false shows that a plain launch resets the flag.
        AppStore.notification = true
        BuildSettings.environment = "dev"
        val activity = launch()
        assertEquals("LaunchFragment@${R.id.container}", attached.first())
        assertEquals("https://dev.app.platform.example/", BuildSettings.appUrl)
        assertEquals("http://127.0.0.1:${shop.server.port}/api/", ApiUrls.admin_api_domain)
        assertEquals("http://127.0.0.1:${shop.server.port}/api/", ApiUrls.admin_api_domain)
        assertFalse(AppStore.notification)
        // Kotlin's infix and binds tighter than !=, so this masks the flag before comparing.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
    }

    @Test
    fun previewLaunchSavesCredentialsAndKeepsTheLaunchScreen() {
        // All three preview extras with a non-empty secret: credentials go to the preferences,
        // preview mode turns on and the given environment is applied.
        val activity = launch(Intent().putExtra("AmsClientID", "client-7").putExtra("AmsClientSecret", "s3cret")
            .putExtra("AMSEnvironment", "stage"))
        assertEquals("client-7", prefs().getString("client_id", null))
        assertEquals("s3cret", prefs().getString("client_secret", null))
        assertTrue(BuildSettings.isPreview)
        assertEquals("stage", BuildSettings.environment)
        assertEquals("https://stage.app.platform.example/", BuildSettings.appUrl)
        // In preview the home screen request leaves LaunchFragment in place.
        activity.showDefaultFragment()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LaunchFragment)
    }

    @Test
    fun previewLaunchWithAnEmptySecretSavesNothing() {
        // Cleared first, so a null read can only mean this launch wrote nothing.
        prefs().edit().clear().commit()
        launch(Intent().putExtra("AmsClientID", "client-7").putExtra("AmsClientSecret", "").putExtra("AMSEnvironment", "test"))
        assertNull(prefs().getString("client_id", null))
        // With an empty secret the extras are ignored as a whole: no preview, and the environment
        // is expected to be live rather than the passed test.
        assertFalse(BuildSettings.isPreview)
        assertEquals("live", BuildSettings.environment)
    }

    @Test
    fun notificationLaunchFillsTheNotificationHandler() {
        // These item extras mark the launch as coming from a notification and are copied into
        // AppStore.notificationHandler.
        launch(Intent().putExtra("item_id", "42").putExtra("item_type", "product").putExtra("slug", "blue-mug"))
        assertTrue(AppStore.notification)
        assertEquals("42", AppStore.notificationHandler!!.item_id)
        assertEquals("blue-mug", AppStore.notificationHandler!!.slug)
        assertEquals("product", AppStore.notificationHandler!!.item_type)
    }

    @Test
    fun rootedDeviceGetsTheBlockingSheetAndNoLaunchScreen() {
        // Installs a package whose name the root check treats as a root tool.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val activity = launch()
        // single() also proves the sheet was added exactly once.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<InfoBottomSheet>().single()
        // Not cancelable, so back or an outside tap cannot dismiss it; the only way out is its
        // button, which finishes the activity.
        assertFalse(sheet.isCancelable)
        // Nothing was put in the container, so no app screen sits behind the sheet.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) == null)
        val view = sheet.requireView()
        assertEquals(context.getString(R.string.rooted_device_popup_title), view.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(context.getString(R.string.rooted_device_found), view.findViewById<TextView>(R.id.tv_message).text)
        val button = view.findViewById<Button>(R.id.btn_action)
        assertEquals(context.getString(R.string.closeapp), button.text)
        button.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSuOnThePathThatStartsAShellMarksTheDeviceRootedAndGetsNoInput() {
        // Writes an executable su script under target/device-bin, which the test expects the root
        // check to find and run.
        val su = File("target/device-bin/su").apply { parentFile!!.mkdirs() }
        // Any earlier exit file is removed so a stale result cannot satisfy the final check.
        val exit = File("target/device-bin/su.exit").apply { delete() }
        // The script runs a shell capped at 10 seconds and writes its exit status next to itself;
        // $0 is the script path, giving target/device-bin/su.exit. timeout exits with 124 when it
        // kills the shell, so 0 means the check closed the shell's input without sending commands.
        su.writeText("#!/bin/sh\n/usr/bin/timeout 10 /bin/sh; echo \$? > \"\$0.exit\"\n")
        su.setExecutable(true)
        try {
            val activity = launch()
            // Only the sheet is present, so the launch screen was never added.
            assertTrue(activity.supportFragmentManager.fragments.single() is InfoBottomSheet)
            assertEquals("0", exit.readText().trim()) // the shell ended on its input, not on the timeout
        } finally {
            // Removed even on failure, so later tests do not see a rooted device.
            su.delete()
        }
    }

    @Test
    fun setEnvironmentSetsEachEnvironmentsDomainsAndLeavesOthersAlone() {
        // With the property cleared, the expected domains are the platform's own rather than the
        // local server address that plain launches get.
        System.clearProperty("shop.server")
        for (env in listOf("stage", "live", "test", "dev")) {
            MainActivity.setEnvironment(env)
            val host = if (env == "live") "" else "$env."
            assertEquals("https://${host}wordpress.api.platform.example", ApiUrls.wordpress_domain)
            assertEquals("https://${host}v2.wordpress.api.platform.example", ApiUrls.wordpress_v2_domain)
            assertEquals("https://${host}wordpress.api.platform.example", ApiUrls.post_api_domain)
            assertEquals("https://${host}v2.wordpress.api.platform.example/api", ApiUrls.post_api_v2_domain)
            assertEquals("https://${host}admin.platform.example/api/", ApiUrls.admin_api_domain)
            assertEquals("https://${host}app.platform.example/", BuildSettings.appUrl)
            assertEquals(if (env == "live") "YOUR_LIVE_HASH_KEY" else "YOUR_HASH_KEY", BuildSettings.hashKey)
        }
        // A name outside the four falls back to the dev domains.
        MainActivity.setEnvironment("production")
        assertEquals("https://dev.admin.platform.example/api/", ApiUrls.admin_api_domain)
        assertEquals("https://dev.app.platform.example/", BuildSettings.appUrl)
    }

    @Test
    fun showDefaultFragmentOpensTheHomeScreenAndShowPendingDialogClearsTheHolder() {
        val activity = launch()
        activity.showDefaultFragment()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is DefaultFragment)
        // A dialog parked in fragmentHolder is what showPendingDialog shows.
        activity.fragmentHolder = LoadingDialog()
        activity.showPendingDialog()
        // Runs queued main-thread work first; the holder is only expected to be cleared after
        // that.
        ShadowLooper.idleMainLooper()
        assertNull(activity.fragmentHolder)
    }

    @Test
    fun aRecreatedActivityKeepsOneScreenInTheContainer() {
        shop.server.shutdown() // the launch screen stays
        // No intent, as in a plain launch.
        val controller = shop.mainActivity().setup()
        // recreate() restores fragments from saved state; the new onCreate must not add a second
        // screen on top of the restored one.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // Counts fragments by container id, so a duplicate launch screen would give 2.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.id == R.id.container })
    }
}
