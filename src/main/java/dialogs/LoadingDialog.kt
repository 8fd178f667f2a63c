/*
 * A DialogFragment subclass that overrides nothing, so it keeps all base behaviour.
 */
package dialogs

import androidx.fragment.app.DialogFragment

class LoadingDialog : DialogFragment()
