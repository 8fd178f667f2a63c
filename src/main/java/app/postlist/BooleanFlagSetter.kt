package app.postlist

class BooleanFlagSetter(
    private val flagState: s0.h1_2<Boolean>,
    private val state: PostItem
) : (Any?) -> Unit {
    /**
     * Keeps the compose flag and state.expanded equal; a non-Boolean value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        val flag = value as Boolean
        flagState.setValue(flag)
        state.expanded = flag
    }
}
