/*
 * Looks up a title for an item that has none, translates it, and then stores it in the shown state
 * and on the item. Later runs see the stored title and skip the lookup.
 */
package app.postlist

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import theme.TextTranslator

class TitleLoadCoroutine(
    private val titleState: MutableState<String>,
    private val resolver: PostResolver,
    private val item: PostItem
) {
    suspend operator fun invoke() {
        if (item.title.isNullOrEmpty()) {
            withContext(Dispatchers.Default) {
                // A null productId becomes the text "null" in this template before it reaches the
                // resolver.
                val resolvedTitle = resolver.resolveTitle("${item.productId}")
                val translatedTitle = TextTranslator.translate(resolvedTitle)
                titleState.value = translatedTitle
                item.title = translatedTitle
            }
        }
    }
}
