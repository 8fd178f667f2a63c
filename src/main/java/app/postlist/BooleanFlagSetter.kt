/*
 * Writes each Boolean it receives to both flagState and state.expanded, so the two end equal.
 */
package app.postlist

import androidx.compose.runtime.MutableState

class BooleanFlagSetter(
    private val flagState: MutableState<Boolean>,
    private val state: PostItem
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val flag = value as Boolean
        flagState.value = flag
        state.expanded = flag
    }
}
