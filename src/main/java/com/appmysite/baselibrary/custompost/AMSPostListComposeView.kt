/*
 * Hosts a Compose post list inside a FrameLayout. setPosts stores the paging flow and sets the
 * ComposeView's content to content, which opens a restart group and composes PostList. PostList
 * collects the flow, publishes the items through posts, and draws a switch, Load and Refresh
 * controls, and a one- or two-column grid. User actions go to small action objects that receive
 * this view and the remembered state they change. The host reports progress through isLoading and
 * isRefreshing.
 */
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.postlist.GridToggleAction
import app.postlist.PostItem
import app.postlist.PostListContentLambda
import app.postlist.PostListLoadAction
import app.postlist.PostListRefreshAction
import app.postlist.PostResolver
import app.postlist.ProductListBodyWrapper
import app.postlist.RefreshHandler
import app.postlist.SwitchCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * What a post list asks of its host. requestItemState asks for an item's saved state, or to change
 * it, and answers through callback.
 */
interface SinglePostListCallbacks {
    fun requestItemState(id: String, callback: (Boolean) -> Unit)
    fun onItemClick(item: PostItem)
    fun onRefresh()
    fun load()
    fun refresh()
}

/**
 * A post list drawn with Compose, in a list or a grid: the posts of a paging flow (each drawn by
 * [PostResolver]), pull to refresh, and controls to switch the layout, load and refresh.
 */
class AMSPostListComposeView(context: Context) : FrameLayout(context) {
    var listener: SinglePostListCallbacks? = null

    /** Set by the host while it loads or refreshes; the layout switch waits until both are over. */
    var isLoading = false
    /**
     * This is Compose state, so setting it recomposes the list and moves the pull-to-refresh
     * indicator; the host must set it back to false to hide the indicator.
     */
    var isRefreshing by mutableStateOf(false)
    /**
     * PostList reads this only to seed the switch's remembered state, so later changes do not
     * reach that state while it stays remembered.
     */
    private var grid = false
    val isGrid: Boolean get() = grid
    /**
     * Set on every composition of PostList; null until the list has been composed once.
     */
    var posts: LazyPagingItems<PostItem>? = null
    private var source: Flow<PagingData<PostItem>> = emptyFlow()
    private val composeView = ComposeView(context).also { addView(it) }

    fun setGrid(grid: Boolean) {
        this.grid = grid
    }

    fun updateLayout() = requestLayout()

    fun setPosts(posts: Flow<PagingData<PostItem>>) {
        source = posts
        // Each call replaces the view's content; the list is drawn only once this has run.
        composeView.setContent { content(this, currentComposer, 0) }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun PostList() {
        val items = source.collectAsLazyPagingItems()
        posts = items
        val loading = remember { mutableStateOf(false) }
        val gridState = remember { mutableStateOf(isGrid) }
        val resolver = remember { PostResolver(this) }
        // A pull calls RefreshHandler with true; the indicator itself follows isRefreshing.
        val pull = rememberPullRefreshState(isRefreshing, { RefreshHandler(this)(true) })
        Column(Modifier.fillMaxSize().pullRefresh(pull)) {
            Row {
                Switch(gridState.value, onCheckedChange = SwitchCallback { GridToggleAction(this@AMSPostListComposeView, gridState)() })
                // Load and Refresh share one remembered loading flag, so both actions see the same
                // value.
                Text("Load", Modifier.clickable(onClick = PostListLoadAction(this@AMSPostListComposeView, loading)).padding(8.dp))
                Text("Refresh", Modifier.clickable(onClick = PostListRefreshAction(this@AMSPostListComposeView, loading)).padding(8.dp))
            }
            // A list is a one-column grid, so switching the layout only changes the column count
            // from 1 to 2.
            LazyVerticalGrid(GridCells.Fixed(if (gridState.value) 2 else 1)) {
                // Reading an index lets paging fetch around it. A null item, a placeholder not yet
                // loaded, draws nothing.
                items(items.itemCount) { index -> items[index]?.let { ProductListBodyWrapper(resolver, it)(currentComposer, 0) } }
            }
        }
    }

    companion object {
        /** The compiler's stability mark of the view, read by the list actions. */
        const val stability = 0

        @JvmStatic
        fun content(view: AMSPostListComposeView, composer: Composer, changed: Int) {
            val group = composer.startRestartGroup(-1102451034)
            val content: @Composable () -> Unit = { view.PostList() }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(group, 0)
            // On close, the group is given PostListContentLambda with the same view and flags,
            // which Compose calls to redraw this group when state read inside it changes.
            group.endRestartGroup()?.updateScope(PostListContentLambda(view, changed))
        }
    }
}
