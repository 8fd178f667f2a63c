/*
 * Pins down plain helpers: code-to-name mappers, hash and StringBuilder helpers, parameter null
 * checks, and a reader of section button colours from server JSON. Each assertion states an input
 * and its exact output, including which inputs fall outside a mapper's range and yield the text
 * "null" or throw NullPointerException.
 */
package core

import app.cyrotra.android.network.models.asyncDashboard.DashboardDataItem
import app.cyrotra.android.network.models.defaultData.ColorItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreHelpersTest {

    @Test
    fun mappersGiveTheListedNames() {
        // Codes outside a mapper's range give the string "null" rather than throwing.
        assertEquals(listOf("Wrap", "Expand", "null"), (1..3).map(DashboardUtils::sizeModeToString))
        assertEquals(listOf("INVARIANT", "IN", "OUT", "null"), (1..4).map(DashboardUtils::varianceToString))
        assertEquals("INVALID_PAYLOAD", DashboardUtils.resultToString(4))
        assertEquals(listOf("OK", "BAD_CONFIG", "AUTH_ERROR", "null"), (1..4).map(HashUtils::statusToString))
        assertEquals("Vertical", HashUtils.orientationToString(2))
        // opcodeToString matches opcodeName for codes 1 to 6; at 7 it gives "null" while
        // opcodeName throws.
        assertEquals((1..6).map(HashUtils::opcodeName) + "null", (1..7).map(HashUtils::opcodeToString))
        assertThrows(NullPointerException::class.java) { HashUtils.opcodeName(7) }
        assertEquals(listOf("LayingOut", "Idle", "null"), listOf(3, 5, 6).map(LayoutStateUtils::layoutStateToString))
        assertEquals(listOf(false, true), listOf(3, 4).map(LayoutStateUtils::isLateState))
        // State code 3 has ordinal 2, while isLateState and ordinalOf throw NullPointerException
        // for codes 0 and 6.
        assertEquals(2L, LayoutStateUtils.ordinalOf(3))
        assertThrows(NullPointerException::class.java) { LayoutStateUtils.isLateState(0) }
        assertThrows(NullPointerException::class.java) { LayoutStateUtils.ordinalOf(6) }
    }

    @Test
    fun hashAndBuilderHelpersGiveTheDocumentedValues() {
        // combineHash adds the second value to the first's hash and then multiplies, so (10 + 2) ×
        // 31 = 372; the string case uses "ab".hashCode() the same way.
        assertEquals(372, ObjectHashUtils.combineHash(10, 2, 31))
        assertEquals(("ab".hashCode() + 1) * 31, HashUtils.combineHash("ab", 1, 31))
        assertEquals("w=3, h=4", LayoutModifiers.joinWithNumbers("w=", 3, ", h=", 4))
        val sb = StringBuilder("x")
        // All the helpers append to the same builder in order, so the text grows from "x" to
        // "xab1c", then "xab1c2;", then "xab1c2;1.5f".
        HashUtils.appendParts(sb, "a", "b", 1, "c")
        assertEquals("xab1c2;", LayoutStateUtils.appendInt(sb, 2, ';'))
        assertEquals("xab1c2;1.5f", ObjectHashUtils.appendFloat(sb, 1.5f, 'f'))
        assertEquals("n=7.", LayoutStateUtils.builderWith("n=", 7, ".").toString())
    }

    @Test
    fun notNullChecksNameTheParameter() {
        DashboardUtils.checkParameterNotNull(1, "item")
        ParcelAndJsonReader.requireNotNull(1, "reader")
        LayoutModifiers.checkParameters("a", "first", "b", "second", "c", "third")
        // The message ends with the parameter's name, whereas ParcelAndJsonReader's check says
        // "<name> must not be null".
        assertTrue(assertThrows(NullPointerException::class.java) { DashboardUtils.checkParameterNotNull(0, "item") }.message!!.endsWith("parameter item"))
        assertEquals("reader must not be null", assertThrows(NullPointerException::class.java) { ParcelAndJsonReader.requireNotNull(0, "reader") }.message)
        // checkParameters reads value-name pairs and reports the first null, which is "second"
        // here.
        val e = assertThrows(NullPointerException::class.java) { LayoutModifiers.checkParameters("a", "first", null, "second", null, "third") }
        assertTrue(e.message!!.endsWith("parameter second"))
    }

    @Test
    fun sectionButtonColorsOfAServerItem() {
        val json = """{"item_type":"banner","style":{"section_button_color_object":{"portal_data":"",
            "app_data":{"colors":[{"hex":"#ff0000","alpha":1.0},{"hex":"#0000ff","alpha":0.5}],"type":"linear"}}}}"""
        val item = Gson().fromJson(json, DashboardDataItem::class.java)
        // The colours come from style.section_button_color_object.app_data.colors, in order.
        assertEquals(listOf(ColorItem("#ff0000", 1f), ColorItem("#0000ff", 0.5f)), DashboardUtils.sectionButtonColors(item))
        // An item without a style throws NullPointerException.
        assertThrows(NullPointerException::class.java) { DashboardUtils.sectionButtonColors(DashboardDataItem()) }
    }
}
