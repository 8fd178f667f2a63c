/*
 * Forwards the captured view, paging items, the three show switches and enabled to
 * AMSProductListComposeView.productListContent, along with the composer. It passes changedFlags
 * with bit 0x1 set, so 0x0 becomes 0x1. The incoming p2 must be an Int or the cast throws, but its
 * value is never used.
 */
package app.postlist

import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class ProductListContentWrapper(
    private val productListView: AMSProductListComposeView,
    private val stateHolder: LazyPagingItems<PostItem>,
    private val showTitle: Boolean,
    private val showPrice: Boolean,
    private val showBadge: Boolean,
    private val enabled: Boolean,
    private val changedFlags: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        p2 as Int

        AMSProductListComposeView.productListContent(
            productListView,
            stateHolder,
            showTitle,
            showPrice,
            showBadge,
            enabled,
            composer,
            changedFlags or 0x1)
    }
}
