/*
 * Shows each string it receives as a short toast. It skips the toast while the fragment is not
 * added, since requireContext would then throw.
 */
package checkout

import android.widget.Toast
import kotlin.jvm.internal.Lambda

class ToastShower(private val fragment: AddressFormFragment) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        if (fragment.isAdded) {
            Toast.makeText(fragment.requireContext(), p1, Toast.LENGTH_SHORT).show()
        }
    }
}
