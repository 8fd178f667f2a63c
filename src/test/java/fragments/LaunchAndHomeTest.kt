/*
 * Launches the main activity against the rule's shop server and follows start-up: the default data
 * is fetched and applied, then the home screen loads the dashboard and lists its sections. A
 * second test makes the load fail and checks that the app stays on the splash screen and logs the
 * failure. launch polls the main looper while the app's calls finish on other threads.
 */
package fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cyrotra.android.R
import app.cyrotra.android.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import shopserver.ShopServerRule
import theme.ThemeConfig

@RunWith(RobolectricTestRunner::class)
class LaunchAndHomeTest {
    @get:Rule
    val shop = ShopServerRule()

    private fun launch(until: (MainActivity) -> Boolean): MainActivity {
        val activity = shop.mainActivity().setup().get()
        // Runs up to 100 rounds of a 20 ms sleep and a looper drain, skipping the work once the
        // condition holds. It never fails on its own, so a timeout shows up in the assertions that
        // follow.
        repeat(100) { if (!until(activity)) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        return activity
    }

    private fun screen(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun launchAppliesTheDefaultDataThenHomeListsTheEnabledSectionsInOrder() {
        // Waits until the home screen shows two section views.
        val activity = launch { (screen(it) as? DefaultFragment)?.view?.findViewById<LinearLayout>(R.id.ll_sections)?.childCount == 2 }
        // Requests are taken in order, so the default data must be fetched before the dashboard.
        assertEquals("GET /api/default-data", shop.take())
        assertEquals("Roboto", ThemeConfig.fontName)
        assertEquals(View.GONE, activity.imagesGroup.visibility)
        assertEquals("GET /api/dashboard", shop.take())
        val sections = screen(activity)!!.requireView().findViewById<LinearLayout>(R.id.ll_sections)
        // Only the enabled sections appear, in the server's order.
        assertEquals(listOf("Summer sale", "Shop by category"), (0..1).map { (sections.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aFailedLoadStaysOnTheSplashAndIsLogged() {
        // Points the app at a local address where the load fails.
        System.setProperty("shop.server", "http://127.0.0.1:1")
        val activity = launch { ShadowLog.getLogsForTag("LaunchFragment").isNotEmpty() }
        assertTrue(screen(activity) is LaunchFragment)
        assertTrue(ShadowLog.getLogsForTag("LaunchFragment").single().msg.startsWith("default data not loaded"))
        // Collects the text of a semantics node and all its descendants, depth first.
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
        // The splash content is Compose, so its text is read through the semantics tree rather
        // than from views.
        val splash = activity.splashView.getChildAt(0) as ViewRootForTest
        assertTrue("Powered by Google Machine Learning" in texts(splash.semanticsOwner.unmergedRootSemanticsNode))
    }
}
