/*
 * A single shared instance that accepts any string and ignores it.
 */
package checkout

import kotlin.jvm.internal.Lambda

object NoOpStringConsumer : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
