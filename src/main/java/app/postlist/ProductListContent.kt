/*
 * Forwards to productListView.placeholderContent with flag, defaultFlags and the composer. The
 * incoming p2 is only cast and then ignored. The changed flags get bit 0x1 set: for example, 0x4
 * becomes 0x5, and 0x5 stays 0x5.
 */
package app.postlist

import androidx.compose.runtime.Composer

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class ProductListContent(
    private val productListView: AMSProductListComposeView,
    private val flag: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        p2 as Int

        productListView.placeholderContent(
            changedFlags or 0x1,
            defaultFlags,
            composer,
            flag)
    }
}
