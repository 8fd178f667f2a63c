/*
 * Copies each string it receives into the given Compose state so that any readers of it recompose.
 */
package checkout

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class CountryStateSetter(private val state: MutableState<String>) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(data: String) {
        state.value = data
    }
}
