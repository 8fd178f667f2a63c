/*
 * Forwards to onDismiss on the sheet's listener, and does nothing when that listener is null.
 */
package checkout

import kotlin.jvm.internal.Lambda

class DismissCallback(private val listener: DismissibleSheet) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        listener.listener?.onDismiss()
    }
}
