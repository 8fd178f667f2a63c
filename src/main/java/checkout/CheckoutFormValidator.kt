/*
 * Checks the checkout billing details and then the shipping details, and opens the checkout
 * options screen only when they pass. Fields are checked one at a time in a fixed order. The first
 * null or empty one is passed to TextTranslator.translate with a message string and a focus object
 * for that field, and checking stops there. The same-address flag on the checkout view model is
 * set on every run, whether or not the checks pass.
 */
package checkout

import app.cyrotra.android.R
import app.cyrotra.android.network.models.userProfile.Billing
import app.cyrotra.android.network.models.userProfile.Shipping
import utils.TextTranslator
import kotlin.jvm.internal.Lambda

internal class CheckoutFormValidator(
    private val billing: Billing?,
    private val shipping: Shipping?,
    private val fragment: CheckoutFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Without billing data there is nothing to validate, so checkout goes on
        var isShippingValid = billing == null
        // Set only when every billing field is filled and a shipping object exists. It is the only
        // way into the shipping checks below.
        var isShipppingValid = false

        billing?.let {
            // A when stops at its first matching branch, so one run reports at most one field. For
            // example, billing with everything filled but an empty city reaches the city branch
            // and leaves both flags false, so no screen opens.
            when {
                it.first_name.isNullOrEmpty() -> {
                    TextTranslator.translate(fragment.getString(R.string.first_name), FirstNameFocus(fragment))
                }

                it.last_name.isNullOrEmpty() -> {
                    TextTranslator.translate(fragment.getString(R.string.last_name), LastNameFocus(fragment))
                }

                it.email.isNullOrEmpty() -> {
                    TextTranslator.translate(fragment.getString(R.string.email_empty), EmailFocus(fragment))
                }

                it.phone.isNullOrEmpty() -> {
                    TextTranslator.translate(fragment.getString(R.string.enter_phonenumber), PhoneFocus(fragment))
                }

                it.country.isNullOrEmpty() -> {
                    TextTranslator.translate(fragment.getString(R.string.billing_country), CountryFocus(fragment))
                }

                it.address_1.isNullOrEmpty() -> {
                    TextTranslator.translate(fragment.getString(R.string.billing_address), AddressFocus(fragment))
                }

                it.city.isNullOrEmpty() -> {
                    TextTranslator.translate(fragment.getString(R.string.blilling_city), CityFocus(fragment))
                }

                it.state.isNullOrEmpty() -> {
                    TextTranslator.translate(fragment.getString(R.string.billing_state), StateFocus(fragment))
                }

                it.postcode.isNullOrEmpty() -> {
                    TextTranslator.translate(fragment.getString(R.string.billing_zipcode), ZipcodeFocus(fragment))
                }

                // All billing fields are filled and there is no shipping data, so checkout may go
                // on without shipping checks.
                shipping == null -> {
                    isShippingValid = true
                }

                else -> {
                    isShipppingValid = true
                }
            }
        }

        // The shipping checks skip email and phone, which only billing requires.
        if (isShipppingValid) {
            shipping?.let {
                when {
                    it.first_name.isNullOrEmpty() -> {
                        TextTranslator.translate(fragment.getString(R.string.first_name), ShippingFirstNameFocus(fragment))
                    }

                    it.last_name.isNullOrEmpty() -> {
                        TextTranslator.translate(fragment.getString(R.string.last_name), ShippingLastNameFocus(fragment))
                    }

                    it.country.isNullOrEmpty() -> {
                        TextTranslator.translate(fragment.getString(R.string.shipping_country), ShippingCountryFocus(fragment))
                    }

                    it.address_1.isNullOrEmpty() -> {
                        TextTranslator.translate(fragment.getString(R.string.enter_shipping_address), ShippingAddressFocus(fragment))
                    }

                    it.city.isNullOrEmpty() -> {
                        TextTranslator.translate(fragment.getString(R.string.shipping_city), ShippingCityFocus(fragment))
                    }

                    it.state.isNullOrEmpty() -> {
                        TextTranslator.translate(fragment.getString(R.string.shipping_state), ShippingStateFocus(fragment))
                    }

                    it.postcode.isNullOrEmpty() -> {
                        TextTranslator.translate(fragment.getString(R.string.billing_zipcode), ShippingZipcodeFocus(fragment))
                    }

                    else -> {
                        isShippingValid = true
                    }
                }
            }
        }

        // This runs before the navigation check, so the flag is stored even when a field failed.
        val isAddressSame = fragment.shippingSameAsBilling && fragment.radioDefaultSelection
        fragment.checkoutViewModel().sameAddress.set(isAddressSame)

        // Null billing makes this true from the start, so the screen opens and shipping is never
        // checked, even when shipping data exists.
        if (isShippingValid) {
            fragment.openFragment(CheckoutOptionsFragment())
        }
    }
}
