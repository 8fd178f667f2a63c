/*
 * Stores each string it receives as the user input on the given checkout field, changing that
 * shared field object.
 */
package checkout

import app.cyrotra.android.network.models.checkoutFields.CustomCheckoutField
import kotlin.jvm.internal.Lambda

class CustomFieldInputSetter(private val field: CustomCheckoutField) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(data: String) {
        field.userInput = data
    }
}
