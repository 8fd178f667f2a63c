/*
 * Writes each string it receives into the given Compose state, which triggers recomposition of its
 * readers.
 */
package checkout

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class CityStateSetter(private val state: MutableState<String>) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(data: String) {
        state.value = data
    }
}
