/*
 * Example: with flagState false and expanded false, a true value makes both true. A false value
 * leaves both untouched, and each is negated independently.
 */
package app.postlist

import androidx.compose.runtime.MutableState

class ToggleFlagOnTrue(
    private val flagState: MutableState<Boolean>,
    private val state: PostItem
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val flag = value as Boolean

        if (flag) {
            flagState.value = flagState.value.not()

            state.expanded = state.expanded.not()
        }
    }
}
