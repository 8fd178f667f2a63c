package app.postlist

class ToggleFlagOnTrue(
    private val flagState: s0.h1_2<Boolean>,
    private val state: PostItem
) : (Any?) -> Unit {

    /**
     * Only true flips both values; they are negated separately, so they stay equal only if they
     * already were.
     */
    override fun invoke(value: Any?) {
        val flag = value as Boolean

        if (flag) {
            flagState.setValue(flagState.getValue().not())

            state.expanded = state.expanded.not()
        }
    }
}
