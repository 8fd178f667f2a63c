/*
 * Sets loadingState to true every time, then asks the listener to load only when the view is not
 * already loading. With no listener it returns after setting the flag.
 */
package app.postlist

import androidx.compose.runtime.MutableState

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

class PostListLoadAction(
    private val postListView: AMSPostListComposeView,
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val view = postListView

        val stability = AMSPostListComposeView.stability
        loadingState.value = true

        if (!view.isLoading) {
            val controller = view.listener ?: return
            controller.load()
        }
    }
}
