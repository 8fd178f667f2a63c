/*
 * Checks LanguageIdTask: it runs the predictor on the text and returns the language code. When its
 * last argument is true, it also logs one report under "LanguageIdentifier" giving the outcome and
 * the code.
 */
package langid

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LanguageIdTaskTest {

    private fun reports() = ShadowLog.getLogsForTag("LanguageIdentifier").map { it.msg }

    @Test
    fun identifiesTheLanguageAndReportsIt() {
        val text = "Das Wetter in Berlin ist heute schön, und wir gehen am Nachmittag mit den Kindern spazieren."
        assertEquals("de", LanguageIdTask(LanguageIdentifierImpl(null), TextPredictor(), text, true).call())
        assertTrue(reports().single().startsWith("NO_ERROR de in "))
    }

    @Test
    fun predictorGetsThePrefixAndThresholdAndItsFailureIsReported() {
        val seen = mutableListOf<Pair<String, Float>>()
        val failure = IllegalStateException("no model")
        val predictor = object : TextPredictor() {
            override fun predictLanguage(text: String, threshold: Float): String {
                seen += text to threshold
                if (seen.size > 1) throw failure
                return "en"
            }
        }
        // A 300-character text is cut to its first 200 characters, and a null threshold becomes
        // 0.5; with false as the last argument, no report is logged.
        LanguageIdTask(LanguageIdentifierImpl(null), predictor, "a".repeat(300), false).call()
        // The predictor's failure is rethrown as the same instance after being reported as
        // UNKNOWN_ERROR with a null code.
        val thrown = assertThrows(IllegalStateException::class.java) { LanguageIdTask(LanguageIdentifierImpl(0.8f), predictor, "short", true).call() }
        assertSame(failure, thrown)
        assertEquals(listOf("a".repeat(200) to 0.5f, "short" to 0.8f), seen)
        assertTrue(reports().single().startsWith("UNKNOWN_ERROR null in "))
    }
}
