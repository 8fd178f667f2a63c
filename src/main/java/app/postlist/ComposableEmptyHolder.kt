package app.postlist

/**
 * Holds one shared Empty instance, so EmptyContent is built once.
 */
object ComposableEmptyHolder {
    val EmptyContent = a1.a_2(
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
            val composer = p1 as s0.j_2
            val flags = p2 as Int

            // Draws nothing either way; composer.y() is called only when both checks pass.
            if (flags and 0xB != 0x2 || !composer.t()) {
                return
            }

            composer.y()
        }
    }
}
