/*
 * Passes helper, state and the composer to PostResolver.itemContent with changedFlags or 0x1. For
 * example, 0x2 becomes 0x3. p2 is only cast.
 */
package app.postlist

import androidx.compose.runtime.Composer

class ProductListScreenWrapper(
    private val helper: PostResolver,
    private val state: PostItem,
    private val changedFlags: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        p1 as Composer
        p2 as Int
        val safeFlags = changedFlags or 0x1
        PostResolver.itemContent(helper, state, p1, safeFlags)
    }
}
