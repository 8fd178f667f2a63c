package app.postlist

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class ToggleGridAction(
    private val gridState: s0.h1_2<Boolean>,
    private val productListView: AMSProductListComposeView
) : () -> Unit {

    /**
     * gridState is read after the flip, so setLoading receives the new value.
     */
    override fun invoke() {
        gridState.setValue(gridState.getValue().not())
        productListView.listener?.setLoading(gridState.getValue())
    }
}
