/*
 * log writes at Android's info level and debug at debug level, both to Logcat.
 */
package logging

import android.util.Log

/**
 * The app's logger.
 */
object AppLogger {
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
