/*
 * Casts each value to Boolean and passes it to callback.
 */
package app.postlist

class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        callback.invoke(value as Boolean)
    }
}
