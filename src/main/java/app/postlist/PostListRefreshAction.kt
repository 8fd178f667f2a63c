package app.postlist

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

class PostListRefreshAction(
    private val postListView: AMSPostListComposeView,
    private val loadingState: s0.h1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        val stability = AMSPostListComposeView.stability
        // loadingState is set true before the checks, so it stays true when refresh is skipped for
        // loading or a missing listener.
        loadingState.setValue(true)

        val view = postListView
        if (!view.isLoading) {
            val controller = view.listener ?: return
            controller.refresh()
        }
    }
}
