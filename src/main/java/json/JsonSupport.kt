/*
 * One JsonContext is created with the object and shared by every caller, and @Throws lets Java
 * callers catch the IOException that ObjectReader parsers may throw.
 */
package json

import android.util.JsonReader
import encoding.JsonContext
import java.io.IOException

/**
 * What the JSON readers share: their [context].
 */
object JsonSupport {
    @JvmField
    val context = JsonContext()

    /**
     * Reads one object from JSON.
     */
    fun interface ObjectReader {
        @Throws(IOException::class)
        fun parse(jsonReader: JsonReader): Any
    }
}
