/*
 * Opens the address form in edit mode. It copies the checkout fragment's from_cart_screen,
 * update_profile_in_checkout and radio_default_selection flags into the form's arguments, sets
 * is_edit_address to true, and then calls openFragment.
 */
package checkout

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class EditAddressNavigator(private val fragment: CheckoutFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        with(fragment) {
            AddressFormFragment().also { addressForm ->
                addressForm.arguments = Bundle().apply {
                    putBoolean("from_cart_screen", fromCartScreen)
                    putBoolean("update_profile_in_checkout", updateProfileInCheckout)
                    putBoolean("radio_default_selection", radioDefaultSelection)
                    putBoolean("is_edit_address", true)
                }
                openFragment(addressForm)
            }
        }
    }
}
