/*
 * Places one order when the checkout opens and shows the shop's reply as plain text. onViewCreated
 * first observes homeViewModel.createOrderResult, then, on a fresh start only, asks
 * IapProductsCoroutine whether in-app products exist and calls placeOrder when they do not.
 * placeOrder reads the addresses that the checkout screens left in the shared CheckoutViewModel
 * and passes them to createOrder as a map.
 */
package checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.cyrotra.android.R
import kotlinx.coroutines.launch
import network.ApiService
import util.Resource
import viewmodel.HomeViewModel
import viewmodel.ViewModelFactory
import viewmodel.createOrder

/**
 * Places the order: with no in-app products it goes to the shop with the checkout's addresses, and
 * the shop's answer is shown, the new order's number or the shop's error.
 */
class CheckoutOptionsFragment : Fragment() {
    private val checkoutViewModel by checkoutViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels { ViewModelFactory(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { setPadding(48, 48, 48, 48) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The text follows every result. An error shows the body's message, or else the error
        // code, or else an empty string. Any other state clears the text.
        homeViewModel.createOrderResult.observe(viewLifecycleOwner) { result ->
            (view as TextView).text = when (result) {
                is Resource.Success -> getString(R.string.order_placed, "${result.value?.id}")
                is Resource.Error -> getString(R.string.order_failed, result.errorBody?.message ?: "${result.errorCode ?: ""}")
                else -> null
            }
        }
        // A rebuilt view (e.g. after rotation) shows the answer; the order is placed once.
        if (savedInstanceState == null) viewLifecycleOwner.lifecycleScope.launch {
            IapProductsCoroutine { hasIapProducts -> if (!hasIapProducts) placeOrder() }()
        }
    }

    // Ships to the billing address when the checkout chose the same address.
    private fun placeOrder() {
        val order = HashMap<String, Any>()
        checkoutViewModel.billing?.let { order["billing"] = it }
        // With sameAddress set, the billing object fills both keys; with both addresses null, the
        // map goes out empty.
        val shipping = if (checkoutViewModel.sameAddress.get()) checkoutViewModel.billing else checkoutViewModel.shipping
        shipping?.let { order["shipping"] = it }
        homeViewModel.createOrder(ApiService.ordersUrl, null, order)
    }
}
