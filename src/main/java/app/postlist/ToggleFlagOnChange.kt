package app.postlist

class ToggleFlagOnChange(
    private val flagState: s0.h1_2<Boolean>,
    private val state: PostItem
) : (Any?) -> Unit {

    /**
     * Only true flips both values; false leaves flagState and state.expanded as they are.
     */
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            flagState.setValue(flagState.getValue().not())
            state.expanded = state.expanded.not()
        }
    }
}
