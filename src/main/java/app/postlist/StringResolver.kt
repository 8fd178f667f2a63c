/*
 * Creates a mutable state holding state.description, or fallback when description is null.
 */
package app.postlist

import androidx.compose.runtime.mutableStateOf

class StringResolver(
    private val state: PostItem,
    private val fallback: String
) : () -> Any? {
    override fun invoke(): Any? {
        return mutableStateOf(state.description ?: fallback)
    }
}
