/*
 * Shows the checkout addresses read from the shared CheckoutViewModel and collects the user's
 * choices before continuing. onCreate reads the flags from the arguments. onCreateView fills
 * sixteen text views, hosts the same-address radio in a ComposeView, and wires three buttons to
 * helper objects that receive this fragment. The public checkoutViewModel(), focusField and
 * openFragment are what those helpers can reach.
 */
package checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.cyrotra.android.R

/**
 * The checkout form: the billing and shipping addresses of the activity's CheckoutViewModel, the
 * same-address radio, and the edit-address, edit-profile and continue actions. The arguments
 * from_cart_screen, update_profile_in_checkout and radio_default_selection set its flags.
 */
class CheckoutFragment : Fragment() {
    // Whether the order may ship to the billing address; with the radio it decides sameAddress.
    var shippingSameAsBilling = true
    /**
     * The radio's starting value. It is copied into remembered state when the radio first
     * composes, so later changes to this field do not move the radio.
     */
    var radioDefaultSelection = false
    var fromCartScreen = false
    var updateProfileInCheckout = false
    private val checkoutViewModel by checkoutViewModels()

    fun checkoutViewModel() = checkoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments, or a missing key, give false for all three flags.
        fromCartScreen = arguments?.getBoolean("from_cart_screen") ?: false
        updateProfileInCheckout = arguments?.getBoolean("update_profile_in_checkout") ?: false
        radioDefaultSelection = arguments?.getBoolean("radio_default_selection") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_checkout, container, false)
        // Read on each onCreateView. Coming back from the address form through back recreates this
        // view, so saved edits show then.
        val billing = checkoutViewModel.billing
        val shipping = checkoutViewModel.shipping
        // A null value leaves the text blank. Each id must be a TextView in this layout, or the
        // assignment throws.
        mapOf(
            R.id.tv_first_name to billing?.first_name, R.id.tv_last_name to billing?.last_name,
            R.id.tv_email to billing?.email, R.id.tv_phone to billing?.phone,
            R.id.tv_country to billing?.country, R.id.tv_address to billing?.address_1,
            R.id.tv_city to billing?.city, R.id.tv_state to billing?.state, R.id.tv_zipcode to billing?.postcode,
            R.id.tv_shipping_first_name to shipping?.first_name, R.id.tv_shipping_last_name to shipping?.last_name,
            R.id.tv_shipping_country to shipping?.country, R.id.tv_shipping_address to shipping?.address_1,
            R.id.tv_shipping_city to shipping?.city, R.id.tv_shipping_state to shipping?.state,
            R.id.tv_shipping_zipcode to shipping?.postcode,
        ).forEach { (id, value) -> view.findViewById<TextView>(id).text = value }
        view.findViewById<ComposeView>(R.id.cv_same_address).setContent {
            val selected = remember { mutableStateOf(radioDefaultSelection) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The click handler receives this fragment and the radio's state.
                RadioButton(selected = selected.value, onClick = RadioSelectionToggle(this@CheckoutFragment, selected))
                Text(stringResource(R.string.same_address))
            }
        }
        view.findViewById<View>(R.id.btn_edit_address).setOnClickListener { EditAddressNavigator(this)() }
        view.findViewById<View>(R.id.btn_edit_profile).setOnClickListener { EditProfileNavigator(this)() }
        view.findViewById<View>(R.id.btn_continue).setOnClickListener {
            // Validation reads the view model at click time rather than the shown text, and is
            // given this fragment to report to.
            CheckoutFormValidator(checkoutViewModel.billing, checkoutViewModel.shipping, this)()
        }
        return view
    }

    /**
     * Shows the message on the field and gives it the focus.
     */
    fun focusField(id: Int, message: String) {
        requireView().findViewById<TextView>(id).apply {
            // The id must name a TextView in this fragment's view; requireView throws if the view
            // is gone.
            error = message
            requestFocus()
        }
    }

    /**
     * Shows the fragment in the activity's container; back returns to this form.
     */
    fun openFragment(fragment: Fragment) {
        // Replaces whatever R.id.container holds; addToBackStack(null) makes back undo the
        // replace.
        parentFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
    }
}
