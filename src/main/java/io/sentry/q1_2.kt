/*
 * q1_2 pairs the lock o with the Ref r, r1_2 is a callback on a q1_2, and c_2 holds one shared
 * value.
 */
package io.sentry

import state.Ref

/**
 * A scope: its reference [r] is replaced while [o] is held.
 */
class q1_2 {
    @JvmField
    val o = Any()

    @JvmField
    var r: Ref? = null
}

/**
 * A callback run on a scope.
 */
fun interface r1_2 {
    fun d(scope: q1_2)
}

/**
 * Holds the shared value [e].
 */
object c_2 {
    @JvmField
    var e: Any? = null
}
