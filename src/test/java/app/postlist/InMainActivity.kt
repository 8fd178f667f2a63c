/*
 * Helpers shared by the compose-based list tests. show() waits for MainActivity to reach its home
 * screen and then adds a test view to the container. pixel() samples what a view draws, and
 * RecordingActions logs every ProductActions call as a short string. Tests call show() first and
 * read pixels and calls afterwards, since both need the view attached and laid out.
 */
package app.postlist

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.core.view.drawToBitmap
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.cyrotra.android.R
import app.cyrotra.android.ui.activities.MainActivity
import fragments.DefaultFragment

/**
 * The rule type that createAndroidComposeRule<MainActivity>() returns, shortened for the extension
 * functions below.
 */
typealias MainActivityRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** Once the app is on its home screen, adds the view that [make] builds to MainActivity's container, as a screen would. */
fun <T : View> MainActivityRule.show(make: (MainActivity) -> T): T {
    // Waits up to 5000 ms for DefaultFragment in the container; waitUntil throws if it never
    // appears.
    waitUntil(5000) { activity.supportFragmentManager.findFragmentById(R.id.container) is DefaultFragment }
    // Assigned inside runOnUiThread, which returns only after the block has run, so it is set when
    // read below.
    lateinit var view: T
    runOnUiThread {
        view = make(activity)
        // Added to the same FrameLayout that holds the fragment, so it draws above the home
        // screen.
        activity.findViewById<FrameLayout>(R.id.container).addView(view)
    }
    // Lets compositions inside the new view settle before the caller queries them.
    waitForIdle()
    return view
}

/** The colour the view draws at (x, y). */
fun MainActivityRule.pixel(view: View, x: Int, y: Int) = runOnIdle { view.drawToBitmap().getPixel(x, y) }

/** A product list host that records each call and answers every query with [answer]. */
class RecordingActions(private val answer: Boolean = true) : ProductActions {
    /**
     * Each entry is a verb and the item id, such as flag 7 or cart 7 1, in call order.
     */
    val calls = mutableListOf<String>()
    override fun openItem(item: PostItem) { calls += "open ${item.productId}" }
    override fun dismiss() { calls += "dismiss" }
    override fun reload() { calls += "reload" }
    override fun setLoading(loading: Boolean) { calls += "loading $loading" }
    /**
     * The queries answer synchronously with the constructor's answer before returning.
     */
    override fun queryItemFlag(id: String, callback: (Boolean) -> Unit) { calls += "flag $id"; callback(answer) }
    override fun onBack() { calls += "back" }
    override fun onRetry() { calls += "retry" }
    override fun queryItemState(id: String, callback: (Boolean) -> Unit) { calls += "state $id"; callback(answer) }
    /**
     * Recorded as iap, the label the list tests expect.
     */
    override fun queryItemAvailability(id: String, callback: (Boolean) -> Unit) { calls += "iap $id"; callback(answer) }
    override fun addToCart(item: PostItem, modifyPosition: Int) { calls += "cart ${item.productId} $modifyPosition" }
}
