/*
 * Flips the grid layout only while the view is neither loading nor refreshing. It negates
 * view.isGrid and gridState separately, then calls updateLayout, so the two stay in step only if
 * they start equal.
 */
package app.postlist

import androidx.compose.runtime.MutableState

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

class GridToggleAction(
    private val postListView: AMSPostListComposeView,
    private val gridState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val view = postListView

        if (!view.isLoading && !view.isRefreshing) {
            view.setGrid(!view.isGrid)
            gridState.value = !gridState.value
            view.updateLayout()
        }
    }
}
