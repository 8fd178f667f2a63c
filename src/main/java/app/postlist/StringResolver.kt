package app.postlist

class StringResolver(
    private val state: PostItem,
    private val fallback: String
) : () -> Any? {
    /**
     * Falls back to the given string when state.description is null.
     */
    override fun invoke(): Any? {
        return androidx.activity.s_2.A(state.description ?: fallback)
    }
}
