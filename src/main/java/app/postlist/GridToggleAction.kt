package app.postlist

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

class GridToggleAction(
    private val postListView: AMSPostListComposeView,
    private val gridState: s0.h1_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        val view = postListView

        // Ignored while loading or refreshing; otherwise the view's grid setting and gridState
        // both flip before updateLayout runs.
        if (!view.isLoading && !view.isRefreshing) {
            view.setGrid(!view.isGrid)
            gridState.setValue(!gridState.getValue())
            view.updateLayout()
        }
    }
}
