package app.postlist

import androidx.compose.runtime.Composer

class ProductListBodyWrapper(
    private val helper: PostResolver,
    private val state: PostItem
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        val flags = p2 as Int

        // When this check passes, only composer.skipToGroupEnd() runs; otherwise item content renders with the
        // fixed flags 0x48.
        if (flags and 0xB == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PostResolver.itemContent(helper, state, composer, 0x48)
        }
    }
}
