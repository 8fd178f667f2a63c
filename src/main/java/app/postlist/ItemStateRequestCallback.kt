/*
 * Passes each Boolean item-state answer, unchanged, to the wrapped callback.
 */
package app.postlist

class ItemStateRequestCallback(
    val callback: Function1<Boolean, Unit>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        callback.invoke(value)
    }
}
