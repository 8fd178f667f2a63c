package app.postlist

class FlagSetter(
    private val flagState: s0.h1_2<Boolean>,
    private val state: PostItem
) : (Any?) -> Unit {
    /**
     * Sets flagState and state.expanded to the same Boolean; non-Boolean input throws.
     */
    override fun invoke(value: Any?) {
        val flag = value as Boolean
        flagState.setValue(flag)
        state.expanded = flag
    }
}
