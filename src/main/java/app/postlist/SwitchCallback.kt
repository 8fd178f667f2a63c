/*
 * Passes each switch change unchanged to the wrapped callback, exposed as a named function type.
 */
package app.postlist

class SwitchCallback(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) = callback(isChecked)
}
