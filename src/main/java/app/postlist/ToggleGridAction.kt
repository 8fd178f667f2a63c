/*
 * Flips gridState, then passes its new value to listener.setLoading. For example, false becomes
 * true and setLoading(true) runs. With no listener, only the flip happens.
 */
package app.postlist

import androidx.compose.runtime.MutableState

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class ToggleGridAction(
    private val gridState: MutableState<Boolean>,
    private val productListView: AMSProductListComposeView
) : () -> Unit {

    override fun invoke() {
        gridState.value = gridState.value.not()
        productListView.listener?.setLoading(gridState.value)
    }
}
