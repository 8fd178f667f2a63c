/*
 * FileEntry is an immutable value. FileEntryBuilder lets Java code set fields one at a time before
 * build(), and Charsets exposes a fixed default.
 */
package report

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * A file loaded in memory: its uuid, name, size and base address.
 */
data class FileEntry(val uuid: String?, val name: String?, val size: Long, val baseAddress: Long) {
    /**
     * Fields start as null or zero, and build() copies whatever was set.
     */
    class FileEntryBuilder {
        @JvmField var uuid: String? = null
        @JvmField var name: String? = null
        @JvmField var size = 0L
        @JvmField var baseAddress = 0L

        fun build() = FileEntry(uuid, name, size, baseAddress)
    }
}

/**
 * UTF-8 under the name DEFAULT, as a static field for Java callers.
 */
object Charsets {
    @JvmField
    val DEFAULT: Charset = StandardCharsets.UTF_8
}
