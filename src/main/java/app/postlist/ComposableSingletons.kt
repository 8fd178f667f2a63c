/*
 * Keeps three shared composable lambdas, each wrapping the single instance of one nested lambda
 * class through composableLambdaInstance. EmptyContentA and EmptyContentB draw nothing.
 * IconContent lays out a full-size box and draws one centred 218 by 119.8 dp image painted from
 * AppColors.placeholderIcon(). Every body first checks flags and composer.skipping: when flags
 * masked with 0xB equal 0x2 and the composer is skipping, only skipToGroupEnd runs. IconLambda's
 * layout relies on its start and end calls staying paired in the same nesting order.
 */
package app.postlist

import drawables.AppColors

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    val EmptyContentA = composableLambdaInstance(
        -1104163751,
        false,
        PlaceholderLambda.instance
    ) as @Composable () -> Unit

    /**
     * NetworkStateCheck sets EmptyContentB as the view's content just before swapping in the
     * product image content.
     */
    val EmptyContentB = composableLambdaInstance(
        2086013750,
        false,
        EmptyLambda.instance
    ) as @Composable () -> Unit

    val IconContent = composableLambdaInstance(
        1474961270,
        false,
        IconLambda.instance
    ) as @Composable () -> Unit

    /**
     * PlaceholderLambda and EmptyLambda have identical bodies: they draw nothing, and composer.skipToGroupEnd()
     * is called only when both checks pass.
     */
    class PlaceholderLambda : (Any?, Any?) -> Unit {
        override fun invoke(p1: Any?, p2: Any?) {
            val composer = p1 as Composer
            val flags = p2 as Int

            if (flags and 0xB != 0x2 || !composer.skipping) return
            composer.skipToGroupEnd()
        }

        companion object {
            val instance = PlaceholderLambda()
        }
    }

    class EmptyLambda : (Any?, Any?) -> Unit {
        override fun invoke(p1: Any?, p2: Any?) {
            val composer = p1 as Composer
            val flags = p2 as Int

            if (flags and 0xB != 0x2 || !composer.skipping) return
            composer.skipToGroupEnd()
        }

        companion object {
            val instance = EmptyLambda()
        }
    }

    /**
     * Example: flags 0x2 with a skipping composer skips the whole body, while flags 0x0 masks to
     * 0x0 and lays the image out.
     */
    class IconLambda : (Any?, Any?) -> Unit {
        @OptIn(InternalComposeApi::class)
        override fun invoke(p1: Any?, p2: Any?) {
            val composer = p1 as Composer
            val flags = p2 as Int

            if (flags and 0xB != 0x2 || !composer.skipping) {
                // The bare Modifier is kept for the image, so the image gets only align, width and
                // height, not fillMaxSize.
                val modifier = Modifier
                val fillModifier = Modifier.fillMaxSize()

                // Opened first, so it is closed by the last endReplaceableGroup in the chain at
                // the end.
                composer.startReplaceableGroup(733328855)

                val boxAlignment = Alignment.TopStart
                // A box measure policy that places children at TopStart; setMeasurePolicy() writes
                // it to the node below.
                val boxMeasure = ComposeJvm.rememberBoxMeasurePolicy(
                    boxAlignment,
                    false,
                    composer
                )

                composer.startReplaceableGroup(-1323940314)

                // density holds composer.compoundKeyHash and fontScale the current composition
                // locals; both are written to the node only after it is created or reused.
                val density = composer.compoundKeyHash
                val fontScale = composer.currentCompositionLocalMap

                val factory = ComposeJvm.uiNodeConstructor()

                val columnModifier = ComposeJvm.modifierMaterializerOf(fillModifier)

                // If the applier check fails, ComposeJvm.invalidApplier() runs and a
                // NullPointerException ends the method before any node is emitted.
                if (composer.applier !is Applier<*>) {
                    ComposeJvm.invalidApplier()
                    throw NullPointerException()
                } else {
                    // Opens the node that endNode() closes in the chain at the end.
                    composer.startReusableNode()
                    val composerState = composer

                    // composer.inserting chooses between createNode and useNode; the same check also
                    // gates the density update below.
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }

                    // The measure policy and composition locals are passed to the node on every
                    // pass, unlike the key hash below.
                    Updater<Any?>(composerState).set(boxMeasure, ComposeJvm.setMeasurePolicy())
                    Updater<Any?>(composerState).set(fontScale, ComposeJvm.setResolvedCompositionLocals())

                    val layoutNodeFactory = ComposeJvm.setCompositeKeyHash()

                    // The key hash is set when inserting, or when rememberedValue() differs from density,
                    // so an unchanged value is not written again.
                    if (composerState.inserting || composerState.rememberedValue() != density) {
                        composerState.updateRememberedValue(density)
                        composerState.apply(density, layoutNodeFactory)
                    }

                    // Applies the materialized fillModifier to the node just placed, so the box
                    // fills its parent.
                    columnModifier.invoke(SkippableUpdater<Any?>(composerState), composerState, 0)
                    composerState.startReplaceableGroup(2058660585)

                    val columnAlignment = ComposeJvm.boxScope()
                    val centerAlignment = Alignment.Center
                    // Inside the box scope, align(Center) centres the image within the full-size
                    // box.
                    val columnContainerModifier = with(columnAlignment) { modifier.align(centerAlignment) }

                    // tintColor is the painter from ComposeJvm.painterResource, passed as the
                    // image's first argument.
                    val tintColor = ComposeJvm.painterResource(AppColors.placeholderIcon(), composerState)
                    val emptyIcon = ""
                    // The size is fixed at 218 dp wide and 119.8 dp high, applied after centring.
                    val sizeModifier = columnContainerModifier.width(218.0f.dp)
                        .height(119.8f.dp)

                    ComposeJvm.Image(
                        tintColor,
                        emptyIcon, sizeModifier, null, null, 0.0f, null, composerState, 56, 120)

                    // Closes, in reverse order, the 2058660585 group, the node, then the
                    // -1323940314 and 733328855 groups; removing or reordering one leaves the
                    // composer's groups unbalanced.
                    composerState.endReplaceableGroup(); composerState.endNode(); composerState.endReplaceableGroup(); composerState.endReplaceableGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        companion object {
            val instance = IconLambda()
        }
    }
}
