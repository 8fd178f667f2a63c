package app.postlist

import androidx.compose.runtime.Composer

/**
 * Holds one shared Empty instance, so EmptyContent is built once.
 */
object ComposableEmptyHolder {
    val EmptyContent = composableContent(
        -1012770308,
        Empty.instance,
        false
    )

    class Empty : (Any?, Any?) -> Unit {
        companion object {
            val instance: Empty = Empty()
        }

        override fun invoke(
            p1: Any?,
            p2: Any?
        ) {
            val composer = p1 as Composer
            val flags = p2 as Int

            // Draws nothing either way; composer.y() is called only when both checks pass.
            if (flags and 0xB != 0x2 || !composer.skipping) {
                return
            }

            composer.skipToGroupEnd()
        }
    }
}
