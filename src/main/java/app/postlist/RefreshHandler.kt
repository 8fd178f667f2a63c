/*
 * Turns any Boolean event into an onRefresh call on the list view's listener. The value is
 * ignored, and a null listener drops the event.
 */
package app.postlist

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

/**
 * Forwards refresh actions to [SinglePostListCallbacks].
 */
class RefreshHandler(
    val postListView: AMSPostListComposeView,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        postListView.listener?.onRefresh()
    }
}
