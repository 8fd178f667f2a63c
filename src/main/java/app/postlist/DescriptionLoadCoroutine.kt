/*
 * Fills an item's missing description once with a translation of the given source text. The
 * translation goes both into the shown state and onto the item.
 */
package app.postlist

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import theme.TextTranslator

class DescriptionLoadCoroutine(
    private val descriptionState: MutableState<String>,
    private val item: PostItem,
    private val sourceText: String
) {
    suspend operator fun invoke() {
        // A non-empty description is kept as it is, so rebinding the same item does not translate
        // again.
        if (item.description.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                val translatedText = TextTranslator.translate(sourceText)
                descriptionState.value = translatedText
                item.description = translatedText
            }
        }
    }
}
