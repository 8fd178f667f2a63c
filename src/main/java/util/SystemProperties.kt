/*
 * Reflection is needed because the class is not public API. Off a device the class lookup fails
 * and the catch applies.
 */
package util

/**
 * Reads an Android system property; "" when it is unset or cannot be read.
 */
object SystemProperties {
    @JvmStatic
    fun get(name: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String
    } catch (e: Exception) {
        ""
    }
}
