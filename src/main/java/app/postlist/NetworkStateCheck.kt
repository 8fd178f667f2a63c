package app.postlist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class NetworkStateCheck(
    private val productListView: AMSProductListComposeView,
    private val stateHolder: o4.a_2<PostItem>,
    private val loadingState: s0.h1_2<Boolean>,
    private val onlineState: s0.h1_2<Boolean>
) : () -> Unit {
    /**
     * Does nothing unless retryEnabled; when enabled, listener.reload runs whether or not the
     * device is online.
     */
    override fun invoke() {
        val view = productListView

        if (view.retryEnabled) {
            onlineState.setValue(true)

            // viewContext!! throws if the view has no context.
            val connectivityManager = view.viewContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork

            val capabilities =
                network?.let { connectivityManager.getNetworkCapabilities(it) }

            // Only Wi-Fi or cellular transports count as online; no active network means offline.
            val isOnline = capabilities != null && (
                    capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) ||
                            capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            )
                    )

            if (isOnline && view.listener != null) {
                stateHolder.f()
                // Content is cleared first, then replaced with product image content built from
                // the current loading value.
                view.composeView?.setContent(ComposableSingletons.EmptyContentB)
                val loading = loadingState.getValue()
                view.composeView?.setContent(
                    a1.a_2(
                        108680757, ProductImageContent(
                            view, loading), true))
            }

            view.listener?.reload()
        }
    }
}
