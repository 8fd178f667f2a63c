/*
 * After the framework finishes its own dismissal, the sheet runs a DismissCallback built on
 * itself; DismissListener is the one-method hook for that.
 */
package checkout

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that tells its listener when it is dismissed.
 */
class DismissibleSheet : BottomSheetDialogFragment() {
    var listener: DismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DismissCallback(this)()
    }
}

fun interface DismissListener {
    fun onDismiss()
}
