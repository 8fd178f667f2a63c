package app.postlist

class TextStateSetter(
    private val textState: s0.h1_2<String>
) : (Any?) -> Unit {
    /**
     * Null or non-String input throws ClassCastException before textState is touched.
     */
    override fun invoke(value: Any?) {
        textState.setValue(value as String)
    }
}
