/*
 * Flips the checkout fragment's radioDefaultSelection and mirrors the new value into the Compose
 * state. This keeps the stored field and the UI state equal after every call.
 */
package checkout

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class RadioSelectionToggle(
    private val fragment: CheckoutFragment,
    private val state: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        with(fragment) {
            val newSelection = !radioDefaultSelection
            radioDefaultSelection = newSelection
            state.value = newSelection
        }
    }
}
