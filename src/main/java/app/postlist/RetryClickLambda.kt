/*
 * Marks the list as loading, then asks the view's listener to retry; if the view has no listener,
 * only the loading flag changes.
 */
package app.postlist

import androidx.compose.runtime.MutableState
import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class RetryClickLambda(
    private val loadingState: MutableState<Boolean>,
    private val view: AMSProductListComposeView
) : () -> Unit {
    override fun invoke() {
        loadingState.value = true
        view.listener?.onRetry()
    }
}
