/*
 * As a fun interface, it can be stood in for by a lambda taking the scope, composer and change
 * flags.
 */
package composable

import runtime.Composer
import runtime.LayoutScope

/**
 * A layout's content, measured in [scope] on [composer]; [changed] carries the change flags.
 */
fun interface LayoutMeasurer {
    fun measure(scope: LayoutScope, composer: Composer, changed: Int)
}
