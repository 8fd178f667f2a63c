/*
 * Hosts a Compose product list in a FrameLayout. setProducts sets the content to
 * productListContent, which opens a restart group around ProductList. ProductList keeps the
 * current items in productItems and picks what to draw: a one- or two-column grid when items
 * exist, the product image while the first load runs, and otherwise placeholderContent. Each
 * product row asks listener for its flag and availability when it appears. The buttons hand their
 * work to action objects that receive this view and the state they change.
 */
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.postlist.BooleanCallbackForwarder
import app.postlist.BooleanCallbackRelay
import app.postlist.BooleanFlagSetter
import app.postlist.ComposableSingletons
import app.postlist.IapStatusForwarder
import app.postlist.NetworkStateCheck
import app.postlist.PostItem
import app.postlist.ProductActions
import app.postlist.ProductImageContent
import app.postlist.ProductListComposable
import app.postlist.ProductListContent
import app.postlist.ProductListContentWrapper
import app.postlist.ProductListRefreshAction
import app.postlist.ProductListRetryAction
import app.postlist.RetryClickLambda
import app.postlist.ToggleCallback
import app.postlist.ToggleFlagOnChange
import app.postlist.ToggleGridAction
import kotlinx.coroutines.flow.Flow

/**
 * A product list drawn with Compose: the products of a paging flow in a list or a grid, the
 * product image while they load, an empty state, and controls that hand their work to [listener].
 */
class AMSProductListComposeView(context: Context) : FrameLayout(context) {
    /**
     * With no listener, the product rows' queries, clicks, heart and cart do nothing.
     */
    var listener: ProductActions? = null

    /** Whether the list may be reloaded from its controls and its empty state. */
    var retryEnabled = true
    val viewContext: Context? get() = context
    val composeView: ComposeView? = ComposeView(context).also { addView(it) }
    var productItems: LazyPagingItems<PostItem>? = null
    var imageShape: Shape = RoundedCornerShape(10.dp)
    var imageRatio = 1f

    fun setProducts(products: Flow<PagingData<PostItem>>) {
        composeView?.setContent {
            // Title, price and badge are always on here. retryEnabled is read once, now, for the
            // controls; placeholderContent reads it again whenever it composes.
            productListContent(this, products.collectAsLazyPagingItems(), true, true, true, retryEnabled, currentComposer, 0)
        }
    }

    /**
     * The empty list: a reload box with the active or inactive illustration, or only the placeholder
     * icon when reloading is off.
     */
    fun placeholderContent(changed: Int, defaults: Int, composer: Composer, flag: Boolean) {
        val group = composer.startRestartGroup(-1590238201)
        // Bit 1 of defaults forces the icon on, so defaults 1 with flag false still gives true.
        // ProductList passes 0, so there flag decides.
        val showIcon = if (defaults and 1 != 0) true else flag
        // With reloading off, the shared icon content is drawn and flag has no effect.
        val empty = if (retryEnabled) ProductListComposable(this, showIcon) else ComposableSingletons.IconContent as (Composer, Int) -> Unit
        empty(group, changed)
        // Registers ProductListContent with the same flag and change bits, so Compose can redraw
        // this group alone when its state changes.
        group.endRestartGroup()?.updateScope(ProductListContent(this, flag, changed, defaults))
    }

    @Composable
    private fun ProductList(
        items: LazyPagingItems<PostItem>, showTitle: Boolean, showPrice: Boolean, showBadge: Boolean, enabled: Boolean,
    ) {
        productItems = items
        // These three states live as long as ProductList stays in the composition. They start as
        // not loading, online and list layout.
        val loading = remember { mutableStateOf(false) }
        val online = remember { mutableStateOf(true) }
        val grid = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize()) {
            Row {
                Switch(grid.value, onCheckedChange = ToggleCallback { ToggleGridAction(grid, this@AMSProductListComposeView)() })
                Control("Back", ProductListRetryAction(this@AMSProductListComposeView))
                // Reload, Retry and Check network appear only when reloading is enabled; Back and
                // the layout switch always show.
                if (enabled) {
                    Control("Reload", ProductListRefreshAction(this@AMSProductListComposeView))
                    Control("Retry", RetryClickLambda(loading, this@AMSProductListComposeView))
                    Control("Check network", NetworkStateCheck(this@AMSProductListComposeView, items, loading, online))
                }
            }
            val refresh = items.loadState.refresh
            // Order matters: any loaded item wins over load state, so a refresh under way keeps
            // the old items on screen. For example, no items with refresh NotLoading and online
            // true gives the placeholder with flag true, while a refresh Error gives false.
            when {
                items.itemCount > 0 -> LazyVerticalGrid(GridCells.Fixed(if (grid.value) 2 else 1)) {
                    items(items.itemCount) { index -> items[index]?.let { Product(it, showTitle, showPrice, showBadge) } }
                }
                refresh is LoadState.Loading -> ProductImageContent(this@AMSProductListComposeView, loading.value)(currentComposer, 0)
                else -> placeholderContent(0, 0, currentComposer, refresh !is LoadState.Error && online.value)
            }
        }
    }

    /** One product; its heart and cart ask [listener] for the item's flag, state and availability. */
    @Composable
    private fun Product(item: PostItem, showTitle: Boolean, showPrice: Boolean, showBadge: Boolean) {
        // A missing productId becomes an empty id for the listener calls.
        val id = item.productId.orEmpty()
        // Keyed on item, so a different item restarts from its own expanded value.
        val flag = remember(item) { mutableStateOf(item.expanded) }
        val available = remember(item) { mutableStateOf(false) }
        // Runs once per item while it is composed and is cancelled when it leaves. Until the
        // availability answer comes, no Add to cart button shows.
        LaunchedEffect(item) {
            listener?.queryItemFlag(id, BooleanCallbackForwarder(BooleanFlagSetter(flag, item)))
            listener?.queryItemAvailability(id, IapStatusForwarder { available.value = it })
        }
        Column(Modifier.clickable { listener?.openItem(item) }.padding(8.dp)) {
            if (showTitle && item.showTitle) Text(item.title ?: item.name.orEmpty())
            if (showPrice && item.showPrice) Text(item.price)
            // The badge needs the caller's switch, the item's own switch and a discount.
            if (showBadge && item.showBadge && item.hasDiscount) Text("${item.discountPercent}%")
            Row {
                Control(if (flag.value) "♥" else "♡") {
                    // A tap asks the listener about the item's state, and the answer is relayed to
                    // ToggleFlagOnChange with the heart's state and the item.
                    listener?.queryItemState(id, BooleanCallbackRelay(ToggleFlagOnChange(flag, item)))
                }
                // Asks for one more than the item's quantity, so 2 becomes 3.
                if (available.value) Control("Add to cart") { listener?.addToCart(item, item.quantity + 1) }
            }
        }
    }

    @Composable
    private fun Control(label: String, onClick: () -> Unit) {
        Text(label, Modifier.clickable(onClick = onClick).padding(8.dp))
    }

    companion object {
        @JvmStatic
        fun productListContent(
            view: AMSProductListComposeView, items: LazyPagingItems<PostItem>, showTitle: Boolean, showPrice: Boolean,
            showBadge: Boolean, enabled: Boolean, composer: Composer, changed: Int,
        ) {
            val group = composer.startRestartGroup(1836482393)
            val content: @Composable () -> Unit = { view.ProductList(items, showTitle, showPrice, showBadge, enabled) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(group, 0)
            // On close, the group gets ProductListContentWrapper with every argument, so a redraw
            // repeats this call with the same items and switches.
            group.endRestartGroup()
                ?.updateScope(ProductListContentWrapper(view, items, showTitle, showPrice, showBadge, enabled, changed))
        }
    }
}
