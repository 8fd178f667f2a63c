/*
 * Being a fun interface, a Kotlin lambda can stand in for a Callback.
 */
package init

/**
 * A callback run once, for its effect.
 */
fun interface Callback {
    fun invoke()
}
