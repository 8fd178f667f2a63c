/*
 * Binds one item to the resolver's click handler as a no-argument callback.
 */
package app.postlist

class PostClickLambda(
    private val resolver: PostResolver,
    private val item: PostItem
) : () -> Unit {
    override fun invoke() = resolver.onItemClick(item)
}
