/*
 * Passes a clicked product item to the list view's listener. When no listener is set, the click is
 * dropped.
 */
package app.postlist

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

/**
 * Forwards product item clicks to [SinglePostListCallbacks].
 */
class ProductClickHandler(
    val postListView: AMSPostListComposeView,
) : Function1<PostItem, Unit> {
    override fun invoke(item: PostItem) {
        postListView.listener?.onItemClick(item)
    }
}
