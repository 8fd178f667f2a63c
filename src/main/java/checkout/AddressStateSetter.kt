/*
 * Writes each string it receives into the given Compose state, so anything reading that state
 * recomposes.
 */
package checkout

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class AddressStateSetter(private val state: MutableState<String>) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(data: String) {
        state.value = data
    }
}
