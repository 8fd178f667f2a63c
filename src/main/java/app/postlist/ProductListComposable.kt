/*
 * Draws a full-size clickable box holding one centred 218 by 119.8 dp image, painted from
 * AppColors.activeIcon() when showIcon is true and from AppColors.inactiveIcon() otherwise. A
 * click on the box runs ProductListRefreshAction, and a click on the image runs
 * ProductListPullRefresh. Both refresh productItems and call listener.reload(), and only when a
 * listener is set. The layout uses the same group and node sequence as IconLambda in
 * ComposableSingletons, so its start and end calls must stay paired.
 */
package app.postlist

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

import drawables.AppColors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ProductListComposable(
    private val productListView: AMSProductListComposeView,
    private val showIcon: Boolean
) : (Any?, Any?) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        val flags = p2 as Int

        // Skip when the composer reports nothing changed.
        if (flags and 0xB != 0x2 || !composer.skipping) {
            // contentBuilder is a bare Modifier, so the image gets only align, size and its own
            // click, not the box's fillMaxSize or click.
            val contentBuilder = Modifier
            val layoutModifier = Modifier.fillMaxSize()

            // The click on the full-size box runs ProductListRefreshAction.
            val containerModifier = layoutModifier.clickable(
                onClick = ProductListRefreshAction(productListView))

            composer.startReplaceableGroup(733328855)

            // boxAlignment holds the TopStart box measure policy, which setMeasurePolicy() later
            // writes to the node.
            val boxAlignment = ComposeJvm.rememberBoxMeasurePolicy(
                Alignment.TopStart,
                false,
                composer
            )

            composer.startReplaceableGroup(-1323940314)

            // density is the compound key hash and fontScale the composition locals; both are
            // written to the node below.
            val density = composer.compoundKeyHash
            val fontScale = composer.currentCompositionLocalMap

            // measurePolicy holds the node factory that createNode uses while inserting.
            val measurePolicy = ComposeJvm.uiNodeConstructor()
            val containerOffsetModifier = ComposeJvm.modifierMaterializerOf(containerModifier)

            val safeComposer = composer
            // A failed applier check calls invalidApplier() and throws NullPointerException,
            // emitting nothing.
            if (safeComposer.applier !is Applier<*>) {
                ComposeJvm.invalidApplier()
                throw NullPointerException()
            } else {
                safeComposer.startReusableNode()
                // composer.inserting chooses between createNode and useNode; the same check also
                // gates the density update below.
                if (safeComposer.inserting) safeComposer.createNode(measurePolicy) else safeComposer.useNode()

                val densityLayoutId = ComposeJvm.setMeasurePolicy()
                Updater<Any?>(safeComposer).set(boxAlignment, densityLayoutId)

                val fontScaleLayoutId = ComposeJvm.setResolvedCompositionLocals()
                Updater<Any?>(safeComposer).set(fontScale, fontScaleLayoutId)

                val layoutNodeConstructor = ComposeJvm.setCompositeKeyHash()

                // The key hash is set when inserting, or when rememberedValue() differs from density, so it is skipped
                // when the stored value already matches.
                if (safeComposer.inserting || safeComposer.rememberedValue() != density) {
                    safeComposer.updateRememberedValue(density)
                    safeComposer.apply(density, layoutNodeConstructor)
                }

                // Applies the materialized clickable full-size modifier to the node.
                containerOffsetModifier.invoke(SkippableUpdater<Any?>(safeComposer), safeComposer, 0)
                safeComposer.startReplaceableGroup(2058660585)

                val boxScope = ComposeJvm.boxScope()

                val tintColor = if (showIcon) AppColors.activeIcon() else AppColors.inactiveIcon()
                val tintColorState = ComposeJvm.painterResource(tintColor, safeComposer)

                val emptyIcon = ""

                // The icon is centred inside the box, then sized 218 wide and 119.8 high.
                val fillModifier = with(boxScope) { contentBuilder.align(Alignment.Center) }
                    .width(218.0f.dp)
                    .height(119.8f.dp)

                // The image has its own click, ProductListPullRefresh, which does the same refresh
                // and reload as the box's action.
                val pullRefreshModifier = fillModifier.clickable(
                    onClick = ProductListPullRefresh(productListView))

                ComposeJvm.Image(
                    tintColorState,
                    emptyIcon,
                    pullRefreshModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    safeComposer,
                    56,
                    120
                )

                // Closes the 2058660585 group, the node, then the -1323940314 and 733328855
                // groups, mirroring the starts in reverse.
                safeComposer.endReplaceableGroup(); safeComposer.endNode(); safeComposer.endReplaceableGroup(); safeComposer.endReplaceableGroup()
            }
        } else {
            // Example: flags 0x2 with a skipping composer reaches this branch; flags 0x3 masks to
            // 0x3 and renders.
            composer.skipToGroupEnd()
        }
    }
}
