/*
 * Turns a (flag, item id, reply) call into a requestItemState query on the view's listener. The
 * flag is never read.
 */
package app.postlist

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

/**
 * Forwards item-state requests to [SinglePostListCallbacks].
 */
class ItemStateRequestHandler(
    val postListView: AMSPostListComposeView,
) : Function3<Boolean, String, Function1<Boolean, Unit>, Unit> {
    override fun invoke(
        flag: Boolean,
        itemId: String,
        callBack: Function1<Boolean, Unit>,
    ) {
        // A null listener drops the request, so the reply is never called.
        postListView.listener?.requestItemState(itemId, ItemStateRequestCallback(callBack))
    }
}
