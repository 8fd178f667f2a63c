/*
 * Calls the list view's static content function with the view, the composer and the stored flags
 * with bit 1 set. The stored flags are passed on, not the changed argument.
 */
package app.postlist

import androidx.compose.runtime.Composer
import com.appmysite.baselibrary.custompost.AMSPostListComposeView

class PostListContentLambda(
    val postListView: AMSPostListComposeView,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        AMSPostListComposeView.content(this.postListView, composer, changedFlags or 1)
    }
}
