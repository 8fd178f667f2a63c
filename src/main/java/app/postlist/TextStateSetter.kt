/*
 * Casts each value to String and stores it in textState; a null or non-String value makes the cast
 * throw.
 */
package app.postlist

import androidx.compose.runtime.MutableState

class TextStateSetter(
    private val textState: MutableState<String>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        textState.value = value as String
    }
}
