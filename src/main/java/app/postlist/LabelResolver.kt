/*
 * Creates a mutable state holding state.title, or, when title is null, the label
 * PostResolver.resolveLabel gives for productId as a string.
 */
package app.postlist

import androidx.compose.runtime.mutableStateOf

class LabelResolver(
    private val helper: PostResolver,
    private val state: PostItem
) : () -> Any? {
    override fun invoke(): Any? {
        return mutableStateOf(
            state.title ?: PostResolver.resolveLabel(helper, state.productId.toString()))
    }
}
