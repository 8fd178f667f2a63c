/*
 * Composer works with integer keys and groups plus SlotContent values, and LayoutScope is an empty
 * receiver type for layout content lambdas.
 */
package runtime

import node.UiNodeOps.Setters.SlotContent

/**
 * The composer calls the layout helpers in core make.
 */
interface Composer {
    fun updateKey(key: Int)

    /**
     * Applies [content] to the current node under [slotKey].
     */
    fun apply(slotKey: Int, content: SlotContent)

    fun finishGroup(group: Int)
}

/**
 * The receiver scope of a layout's content.
 */
interface LayoutScope
