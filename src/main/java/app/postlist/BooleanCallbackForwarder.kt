/*
 * Passes each Boolean it receives, unchanged, to the wrapped callback.
 */
package app.postlist

class BooleanCallbackForwarder(
    val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(value)
    }
}
