/*
 * Binds each PostItem of an AMSPostListComposeView to a clickable card. A card's title and
 * description start from resolver lambdas, then are reloaded and translated inside one
 * LaunchedEffect. Its saved flag is fetched from, and toggled through, the view's item-state
 * handlers. The companion gives Composer-level code static entry points, including a hand-made
 * restart group so a card can recompose on its own.
 */
package app.postlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.appmysite.baselibrary.custompost.AMSPostListComposeView
import utils.TextTranslator

/**
 * Draws the posts of a post list: each post's translated title and description and its saved flag,
 * which the list's host answers for.
 */
class PostResolver(private val view: AMSPostListComposeView) {

    /** The name of the loaded post with this product id; empty when there is none. */
    fun resolveTitle(id: String): String =
        view.posts?.itemSnapshotList?.items?.firstOrNull { it.productId == id }?.name.orEmpty()

    /**
     * A blank productType means a plain post and anything else a product; the handler is built on
     * each click and applied at once.
     */
    fun onItemClick(item: PostItem) =
        (if (item.productType.isEmpty()) PostItemClickHandler(view) else ProductClickHandler(view))(item)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ItemContent(item: PostItem) {
        val id = item.productId.orEmpty()
        // the grid shows the post's label, the list its title: both resolve to the title
        val resolve = if (view.isGrid) LabelResolver(this, item) else PostTitleResolveLambda(this, item)
        // Keyed on item, so a different item rebuilds the state; the resolver's result is used as
        // a MutableState<String>.
        val title = remember(item, calculation = resolve) as MutableState<String>
        val description = remember(item, calculation = StringResolver(item, "")) as MutableState<String>
        // Starts from item.expanded, which this card uses as its saved flag.
        val saved = remember(item) { mutableStateOf(item.expanded) }
        // The steps run in order in one coroutine. The title is loaded before it is translated, so
        // the translation works on the loaded text. The effect restarts only when item changes.
        LaunchedEffect(item) {
            TitleLoadCoroutine(title, this@PostResolver, item)()
            TextTranslator.translate(title.value, TextStateSetter(title))
            DescriptionLoadCoroutine(description, item, item.subtitle.orEmpty())()
            // Asks the view for the item's state, starting from the current flag; the Boolean
            // answer goes to FlagSetter for this state and item.
            ItemStateRequestHandler(view)(saved.value, id, BooleanResultForwarder(FlagSetter(saved, item)))
        }
        Column(Modifier.clickable(onClick = PostClickLambda(this, item)).padding(8.dp)) {
            Text(title.value)
            Text(description.value)
            Text(if (saved.value) "Saved" else "Save", Modifier.clickable {
                // The handler receives the current flag and the id; its Boolean result goes
                // through BooleanResultRelay to ToggleFlagOnTrue for this state.
                ItemStateActionHandler(view)(saved.value, id, BooleanResultRelay(ToggleFlagOnTrue(saved, item)))
            })
        }
    }

    companion object {
        @JvmStatic
        fun resolveLabel(helper: PostResolver, id: String): String = helper.resolveTitle(id)

        @JvmStatic
        fun itemContent(helper: PostResolver, item: PostItem, composer: Composer, changed: Int) {
            // The content runs with a changed mask of 0, so nothing is skipped. endRestartGroup
            // gives null when the block read no state, and then no restart is registered.
            val group = composer.startRestartGroup(-1520413329)
            val content: @Composable () -> Unit = { helper.ItemContent(item) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(group, 0)
            // The restart block keeps the same helper, item and changed, so a later recomposition
            // of this scope is given the same inputs.
            group.endRestartGroup()?.updateScope(ProductListScreenWrapper(helper, item, changed))
        }
    }
}
