/*
 * Forwards each expanded or collapsed flag unchanged to the wrapped callback.
 */
package app.postlist

class ToggleCallback(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) = callback(expanded)
}
