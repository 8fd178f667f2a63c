/*
 * Shows each string it receives as the text of the given TextView.
 */
package checkout

import android.widget.TextView
import kotlin.jvm.internal.Lambda

class TextViewSetter(private val textView: TextView) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        textView.text = p1
    }
}
