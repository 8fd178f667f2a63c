/*
 * Keeps the checkout form's addresses, custom fields and same-address choice in one ViewModel, so
 * they outlive each screen's view. CheckoutOptionsFragment reads billing, shipping and sameAddress
 * when it places the order.
 */
package checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import app.cyrotra.android.network.models.checkoutFields.CustomCheckoutField
import app.cyrotra.android.network.models.userProfile.Billing
import app.cyrotra.android.network.models.userProfile.Shipping
import java.util.concurrent.atomic.AtomicBoolean

/**
 * What the checkout screens share through the activity: the billing and shipping addresses, the
 * custom checkout fields, and whether the order ships to the billing address.
 */
class CheckoutViewModel : ViewModel() {
    var billing: Billing? = null
    var shipping: Shipping? = null
    val customFields = ArrayList<CustomCheckoutField>()
    /**
     * Starts false, so the order ships to shipping until a screen sets it.
     */
    val sameAddress = AtomicBoolean()
}

/**
 * The activity's CheckoutViewModel, so that every checkout screen sees the same one.
 */
fun Fragment.checkoutViewModels() =
    ViewModelLazy(CheckoutViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this), CreationExtrasProvider(this))
