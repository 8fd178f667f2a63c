package app.postlist

class LabelResolver(
    private val helper: PostResolver,
    private val state: PostItem
) : () -> Any? {
    /**
     * A null title falls back to resolveLabel applied to productId's string form.
     */
    override fun invoke(): Any? {
        return androidx.activity.s_2.A(
            state.title ?: PostResolver.resolveLabel(helper, state.productId.toString()))
    }
}
