/*
 * @JvmField makes lock and actions static fields that Java code reads directly.
 */
package init

import functions.UpdateAction

/**
 * The registered update actions. The list is replaced, never changed, while [lock] is held.
 */
object SharedState {
    @JvmField
    val lock = Any()

    @JvmField
    var actions: List<UpdateAction> = emptyList()
}
