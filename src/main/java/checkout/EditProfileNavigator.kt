/*
 * Opens the profile edit screen in edit mode. The checkout fragment's from_cart_screen,
 * update_profile_in_checkout and radio_default_selection flags go into its arguments, along with
 * is_edit_address set to true, before openFragment is called.
 */
package checkout

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class EditProfileNavigator(private val fragment: CheckoutFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        with(fragment) {
            ProfileEditFragment().also { profileEdit ->
                profileEdit.arguments = Bundle().apply {
                    putBoolean("from_cart_screen", fromCartScreen)
                    putBoolean("update_profile_in_checkout", updateProfileInCheckout)
                    putBoolean("radio_default_selection", radioDefaultSelection)
                    putBoolean("is_edit_address", true)
                }
                openFragment(profileEdit)
            }
        }
    }
}
