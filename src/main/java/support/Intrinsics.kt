/*
 * checkNotNull builds its message with nullParameterMessage and trims the exception's trace with
 * trimStackTrace before throwing.
 */
package support

/**
 * Not-null checks: a null parameter throws NullPointerException naming it.
 */
object Intrinsics {
    @JvmStatic
    fun nullParameterMessage(name: String?): String = "Parameter specified as non-null is null: parameter $name"

    /**
     * Drops the stack frames up to the last one of [className], so the trace starts at the caller.
     */
    @JvmStatic
    fun trimStackTrace(className: String, throwable: Throwable) {
        val trace = throwable.stackTrace
        // Frames [Intrinsics.checkNotNull, Caller.run, Main.main] become [Caller.run, Main.main].
        // When no frame matches, indexOfLast gives -1, the start becomes 0 and the whole trace is
        // kept.
        throwable.stackTrace = trace.copyOfRange(trace.indexOfLast { it.className == className } + 1, trace.size)
    }

    @JvmStatic
    fun checkNotNull(value: Any?, name: String?) {
        if (value == null) {
            throw NullPointerException(nullParameterMessage(name)).also { trimStackTrace(Intrinsics::class.java.name, it) }
        }
    }
}
