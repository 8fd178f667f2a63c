/*
 * Only calls listener?.onBack(); with no listener it does nothing.
 */
package app.postlist

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class ProductListRetryAction(
    private val productListView: AMSProductListComposeView
) : () -> Unit {

    override fun invoke() {
        productListView.listener?.onBack()
    }
}
