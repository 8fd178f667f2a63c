/*
 * Acts only on true: flagState and state.expanded are each negated from their own current value,
 * so they stay different if they start different. A false value changes nothing.
 */
package app.postlist

import androidx.compose.runtime.MutableState

class ToggleFlagOnChange(
    private val flagState: MutableState<Boolean>,
    private val state: PostItem
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (value as Boolean) {
            flagState.value = flagState.value.not()
            state.expanded = state.expanded.not()
        }
    }
}
