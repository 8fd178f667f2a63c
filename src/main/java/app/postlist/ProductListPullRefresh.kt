/*
 * Runs only when a listener is set: it refreshes productItems if present, then calls
 * listener.reload().
 */
package app.postlist

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class ProductListPullRefresh(
    private val productListView: AMSProductListComposeView
) : () -> Unit {
    override fun invoke() {
        val view = productListView

        if (view.listener != null) {
            view.productItems?.refresh()
            view.listener?.reload()
        }
    }
}
