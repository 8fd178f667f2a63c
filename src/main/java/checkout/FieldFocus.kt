/*
 * Wraps each checkout form field as a one-argument function object. Invoking it with a validator's
 * message calls the fragment's focusField with that field's view id and the message. The
 * subclasses only fix the id, one class per field, so a validator can be handed its target without
 * knowing ids.
 */
package checkout

import app.cyrotra.android.R
import kotlin.jvm.internal.Lambda

/**
 * Shows the validator's message on one field of the checkout form and moves the focus to it.
 */
open class FieldFocus(private val fragment: CheckoutFragment, private val field: Int) : Lambda<Unit>(1), (String) -> Unit {
    /**
     * The message passes through unchanged; the fragment decides how to show it.
     */
    override fun invoke(p1: String) = fragment.focusField(field, p1)
}

class FirstNameFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_first_name)
class LastNameFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_last_name)
class EmailFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_email)
class PhoneFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_phone)
class CountryFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_country)
class AddressFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_address)
class CityFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_city)
class StateFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_state)
class ZipcodeFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_zipcode)
/**
 * The shipping side repeats the billing fields except email and phone, which have no shipping
 * variant here.
 */
class ShippingFirstNameFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_shipping_first_name)
class ShippingLastNameFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_shipping_last_name)
class ShippingCountryFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_shipping_country)
class ShippingAddressFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_shipping_address)
class ShippingCityFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_shipping_city)
class ShippingStateFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_shipping_state)
class ShippingZipcodeFocus(fragment: CheckoutFragment) : FieldFocus(fragment, R.id.tv_shipping_zipcode)
