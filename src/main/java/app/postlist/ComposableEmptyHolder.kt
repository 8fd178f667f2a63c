/*
 * Holds one shared composable, EmptyContent, which wraps the single Empty.instance through
 * composableLambdaInstance. Its body draws nothing and only decides whether to call
 * skipToGroupEnd.
 */
package app.postlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableEmptyHolder {
    val EmptyContent = composableLambdaInstance(
        -1012770308,
        false,
        Empty.instance
    ) as @Composable () -> Unit

    class Empty : (Any?, Any?) -> Unit {
        companion object {
            val instance: Empty = Empty()
        }

        override fun invoke(
            p1: Any?,
            p2: Any?
        ) {
            val composer = p1 as Composer
            // Example: flags 0x3 masks with 0xB to 0x3, not 0x2, so the method returns without
            // calling skipToGroupEnd.
            val flags = p2 as Int

            // Draws nothing either way; composer.skipToGroupEnd() is called only when both checks pass.
            if (flags and 0xB != 0x2 || !composer.skipping) {
                return
            }

            composer.skipToGroupEnd()
        }
    }
}
