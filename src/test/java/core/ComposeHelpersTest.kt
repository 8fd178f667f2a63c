/*
 * Checks small layout helpers: two modifier helpers that align a child inside a Column and a Row,
 * and composer helpers whose calls must reach a Composer in a fixed order. The layout test
 * composes in a real activity and records the child offsets, while the composer test records each
 * call in a list.
 */
package core

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import node.UiNodeOps.Setters.SlotContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runtime.Composer
import runtime.LayoutScope

@RunWith(RobolectricTestRunner::class)
class ComposeHelpersTest {

    @Test
    fun alignModifiersPlaceContentInALayout() {
        var end = Offset.Unspecified
        var center = Offset.Unspecified
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Sizes are given in pixels and converted to dp, so positionInParent reports pixel
            // offsets for a 10 px child in a 100 px parent.
            val big = with(LocalDensity.current) { 100.toDp() }
            val small = with(LocalDensity.current) { 10.toDp() }
            Column(Modifier.size(big)) {
                Box(LayoutModifiers.alignHorizontally(Alignment.End, Modifier.size(small)).onGloballyPositioned { end = it.positionInParent() })
            }
            Row(Modifier.size(big)) {
                Box(ParcelAndJsonReader.alignVertically(Modifier.size(small)).onGloballyPositioned { center = it.positionInParent() })
            }
        }
        // Composition and layout run only when the main looper is idled; before that, both offsets
        // stay Unspecified.
        shadowOf(Looper.getMainLooper()).idle()
        // End alignment puts the child at 100 − 10 = 90 px, and the vertical helper centres it at
        // (100 − 10) / 2 = 45 px.
        assertEquals(Offset(90f, 0f), end)
        assertEquals(Offset(0f, 45f), center)
    }

    @Test
    fun composerHelpersMakeTheirCallsInOrder() {
        val calls = mutableListOf<String>()
        // A Composer that only logs, so the order of the calls is the result.
        val composer = object : Composer {
            override fun updateKey(key: Int) { calls += "key $key" }
            override fun apply(slotKey: Int, content: SlotContent) { calls += "apply $slotKey" }
            override fun finishGroup(group: Int) { calls += "finish $group" }
        }
        LayoutModifiers.updateAndApply(7, composer, 8, object : SlotContent {})
        LayoutStateUtils.measureAndFinish(3, { _, _, changed -> calls += "measure $changed" }, object : LayoutScope {}, composer, 1, 2)
        // updateAndApply calls updateKey and then apply. measureAndFinish hands its first number,
        // 3, to the measure lambda as the third argument, then finishes groups 1 and 2 in order.
        assertEquals(listOf("key 7", "apply 8", "measure 3", "finish 1", "finish 2"), calls)
    }
}
