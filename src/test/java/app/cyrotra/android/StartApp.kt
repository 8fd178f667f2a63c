/*
 * Runs the app under Robolectric against a local shop server and advances the main looper in
 * steps. It then reads the visible text from both Android views and Compose semantics and tries a
 * screenshot rendered with native graphics.
 */
package app.cyrotra.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cyrotra.android.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import shopserver.ShopServer
import java.io.File

/**
 * The start command (see README): launches MainActivity as the launcher does, lets it settle, prints
 * the texts the screen shows and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = ShopServer.start()
        // The property is set before buildActivity, so it is in place for the activity's whole
        // setup.
        System.setProperty("shop.server", ShopServer.address(server))
        // setup() drives the activity through create, start, resume and visible, as a launcher
        // start does.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each step runs the pending main-looper tasks and then waits 100 ms. The count defaults
        // to 40, about 4 s, and -Dsettle.steps changes it.
        repeat(Integer.getInteger("settle.steps", 40)) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        val root = activity.window.decorView
        texts(root).forEach { println("screen: $it") }
        // Drawing needs native graphics and a laid-out root. Any failure is printed and the run
        // still passes.
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screen.png")
        } catch (e: Throwable) {
            println("no screenshot (native graphics unavailable here): $e")
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Compose text is not held in TextViews, so it is read from the unmerged semantics tree.
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        // Null and blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, so a node's own texts come before its children's.
     */
    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { nodeTexts(it) }
}
