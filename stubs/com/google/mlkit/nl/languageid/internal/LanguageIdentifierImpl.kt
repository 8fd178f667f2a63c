// Stand-in for ML Kit's language identifier, which no registry here serves: it holds the options (the
// confidence threshold) and logs the outcome of each identification reported to it.
package com.google.mlkit.nl.languageid.internal

import android.os.SystemClock
import android.util.Log
import com.google.android.gms.internal.mlkit_language_id_common.zzhx
import com.google.android.gms.internal.mlkit_language_id_common.zzja

class LanguageIdentifierImpl(confidenceThreshold: Float?) {
    @JvmField
    val n = Options(confidenceThreshold)

    /**
     * Logs the outcome of an identification begun at [startTime] (elapsed realtime), when [shouldLog].
     */
    fun b(startTime: Long, error: zzhx, result: zzja?, shouldLog: Boolean) {
        if (shouldLog) {
            Log.i("LanguageIdentifier", "$error ${result?.language?.language} in ${SystemClock.elapsedRealtime() - startTime} ms")
        }
    }

    /**
     * [a] is the confidence threshold, null when none is set.
     */
    class Options(@JvmField val a: Float?)
}
