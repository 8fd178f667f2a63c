/*
 * The caller sets data and onAction before the sheet is shown; onCreateView reads them once to
 * fill the layout.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.cyrotra.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows a title, a message and one button. With the argument bottom_sheet=root the button closes the app.
 */
class InfoBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read only in onCreateView. With null data the texts are null and the sheet stays cancelable.
     */
    var data: BottomSheetData? = null
    var onAction: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_info, container, false)
        isCancelable = data?.cancelable ?: true
        view.findViewById<TextView>(R.id.tv_title).text = data?.title
        view.findViewById<TextView>(R.id.tv_message).text = data?.message
        view.findViewById<Button>(R.id.btn_action).apply {
            text = data?.buttonText
            setOnClickListener {
                // onAction runs first. Then the sheet is dismissed, or with root the activity and
                // those below it in the task that share its affinity are finished.
                onAction()
                if (arguments?.getString("bottom_sheet") == "root") requireActivity().finishAffinity() else dismiss()
            }
        }
        return view
    }
}
