/*
 * Wraps the item's title in a new state, asking the resolver only when the title is null; an empty
 * title is kept.
 */
package app.postlist

import androidx.compose.runtime.mutableStateOf

class PostTitleResolveLambda(
    private val resolver: PostResolver,
    private val item: PostItem
) : () -> Any? {
    override fun invoke(): Any? =
        mutableStateOf(item.title ?: resolver.resolveTitle("${item.productId}"))
}
