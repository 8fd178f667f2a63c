/*
 * Retries loading the product list, but only when retryEnabled is set. It marks onlineState true
 * and checks the active network. On a Wi-Fi or cellular connection with a listener present, it
 * refreshes the paging items and rebuilds the view's content. listener.reload() then runs whenever
 * retryEnabled holds, online or not.
 */
package app.postlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class NetworkStateCheck(
    private val productListView: AMSProductListComposeView,
    private val stateHolder: LazyPagingItems<PostItem>,
    private val loadingState: MutableState<Boolean>,
    private val onlineState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val view = productListView

        if (view.retryEnabled) {
            onlineState.value = true

            // viewContext!! throws if the view has no context.
            val connectivityManager = view.viewContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork

            val capabilities =
                network?.let { connectivityManager.getNetworkCapabilities(it) }

            // Only Wi-Fi or cellular transports count; no active network, or any other transport
            // alone, gives false.
            val isOnline = capabilities != null && (
                    capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) ||
                            capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            )
                    )

            if (isOnline && view.listener != null) {
                stateHolder.refresh()
                view.composeView?.setContent(ComposableSingletons.EmptyContentB)
                // loading is copied as a plain Boolean, so ProductImageContent gets the value at
                // this moment, not later changes.
                val loading = loadingState.value
                view.composeView?.setContent(
                    composableLambdaInstance(
                        108680757, true, ProductImageContent(
                            view, loading)) as @Composable () -> Unit)
            }

            view.listener?.reload()
        }
    }
}
