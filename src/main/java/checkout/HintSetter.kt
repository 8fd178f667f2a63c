/*
 * Sets each string it receives as the hint of the given TextInputLayout.
 */
package checkout

import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Lambda

 class HintSetter(private val layout: TextInputLayout) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        layout.hint = p1
    }
}
