/*
 * Lets the customer edit part of the checkout billing address and any custom checkout fields, and
 * stores the result in the view model shared with the checkout form. Each field's text is copied
 * into a MutableState as the user types. Only the Save button turns those states into a new
 * Billing. Custom field edits go straight to CustomFieldInputSetter for that field, not through
 * Save.
 */
package checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.cyrotra.android.R
import app.cyrotra.android.network.models.userProfile.Billing
import com.google.android.material.textfield.TextInputLayout
import utils.TextTranslator

/**
 * Edits the address, city, country and phone of the checkout's billing address, and the custom
 * checkout fields. Save writes them into the CheckoutViewModel and goes back.
 */
class AddressFormFragment : Fragment() {
    private val checkoutViewModel by checkoutViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_address_form, container, false)
        // Without saved billing an empty Billing is edited, so Save then creates one that holds
        // only these four fields.
        val billing = checkoutViewModel.billing ?: Billing()
        // Plain holders for the edited text; nothing here is composed, so they are read only on
        // Save.
        val address = mutableStateOf(billing.address_1 ?: "")
        val city = mutableStateOf(billing.city ?: "")
        val country = mutableStateOf(billing.country ?: "")
        val phone = mutableStateOf(billing.phone ?: "")
        // Translated now, so that the message on save is answered from the translator's cache.
        TextTranslator.translate(getString(R.string.address_saved), NoOpStringConsumer)
        TextTranslator.translate(getString(R.string.edit_address), TextViewSetter(view.findViewById(R.id.tv_form_title)))
        field(view, R.id.til_address, R.string.billing_address, address, AddressStateSetter(address))
        field(view, R.id.til_city, R.string.blilling_city, city, CityStateSetter(city))
        field(view, R.id.til_country, R.string.billing_country, country, CountryStateSetter(country))
        field(view, R.id.til_phone, R.string.enter_phonenumber, phone, PhoneStateSetter(phone))
        // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
        val form = view as LinearLayout
        checkoutViewModel.customFields.forEach { customField ->
            form.addView(EditText(requireContext()).apply {
                setText(customField.userInput)
                doAfterTextChanged { CustomFieldInputSetter(customField)(it.toString()) }
            }, form.childCount - 1)
        }
        view.findViewById<View>(R.id.btn_save_address).setOnClickListener {
            // copy keeps the first and last name, email, state and postcode as they were when this
            // view was created.
            checkoutViewModel.billing =
                billing.copy(address_1 = address.value, city = city.value, country = country.value, phone = phone.value)
            TextTranslator.translate(getString(R.string.address_saved), ToastShower(this))
            // Pops the top back-stack entry, so the screen that opened this form shows again.
            parentFragmentManager.popBackStack()
        }
        return view
    }

    // One text field: its translated hint, its value, and its edits passed to the setter.
    private fun field(view: View, id: Int, hint: Int, state: MutableState<String>, setter: (String) -> Unit) {
        val layout = view.findViewById<TextInputLayout>(id)
        TextTranslator.translate(getString(hint), HintSetter(layout))
        // The text is set before the listener is attached, so filling the field does not pass the
        // old value to the setter.
        layout.editText?.setText(state.value)
        layout.editText?.doAfterTextChanged { setter(it.toString()) }
    }
}
