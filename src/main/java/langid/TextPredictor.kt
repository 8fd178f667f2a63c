/*
 * The detector is built lazily once and shared by all instances. Each prediction takes the most
 * probable language and compares its probability with the threshold.
 */
package langid

import com.optimaize.langdetect.LanguageDetector
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import errors.ProcessingException
import java.io.IOException

/**
 * Predicts the language of a text with the n-gram language detector.
 */
open class TextPredictor {
    /**
     * Gives the language tag of [text] ("de", "en"...), or "und" when no language reaches [threshold].
     */
    @Throws(ProcessingException::class)
    open fun predictLanguage(text: String, threshold: Float): String {
        // When reading the profiles fails, lazy keeps no value, so the next call tries to build
        // the detector again.
        val detector = try {
            loaded.value
        } catch (e: IOException) {
            throw ProcessingException("Language profiles could not be read", e)
        }
        // The first entry is taken as the best match, and an empty list gives "und".
        val best = detector.getProbabilities(text).firstOrNull()
        // With a threshold of 0.9, a best guess of "en" at 0.85 gives "und"; only the locale's
        // language code is returned.
        return if (best != null && best.probability >= threshold) best.locale.language else "und"
    }

    companion object {
        private val loaded = lazy<LanguageDetector> {
            LanguageDetectorBuilder.create(NgramExtractors.standard())
                .withProfiles(LanguageProfileReader().readAllBuiltIn())
                .build()
        }
    }
}
