/*
 * The cache is keyed by the source text and lasts for the life of the process.
 */
package utils

import translate.OnDeviceTranslator
import java.util.concurrent.ConcurrentHashMap

/**
 * Translates the app's texts on the device, once per text; later calls are answered from the cache.
 */
object TextTranslator {
    private val cache = ConcurrentHashMap<String, String>()

    fun translate(text: String): String = cache.getOrPut(text) { OnDeviceTranslator.translate(text) }

    fun translate(text: String, onResult: (String) -> Unit) {
        // The callback runs on the calling thread before this method returns.
        onResult(translate(text))
    }
}
