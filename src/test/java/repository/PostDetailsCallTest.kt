/*
 * Checks PostDetailsCall against the shop server and the Room database in ApiRepository, with each
 * call run on Dispatchers.IO and awaited. The static ThemeManager.offlineMode decides two things:
 * whether an online fetch is stored, and whether the database answers when there is no active
 * network. Because it is static, it is reset after every test.
 */
package repository

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import app.theme.ThemeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServerRule

@RunWith(RobolectricTestRunner::class)
class PostDetailsCallTest {
    @get:Rule
    val shop = ShopServerRule()
    private val context = getApplicationContext<Context>()
    /**
     * Lazy, so the repository is built inside the test, after the rule's before() has set
     * shop.server.
     */
    private val repository by lazy { ApiRepository(context) }

    // Off the main thread, as safeApiCall runs it: Room refuses the main thread.
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }
    private fun call(postId: String, vararg params: Pair<String, Any>) =
        io { PostDetailsCall(repository, postId, hashMapOf(*params))() }

    @After
    fun offlineModeOff() {
        ThemeManager.offlineMode = false
    }

    @Test
    fun onlineFetchesThePostAndStoresItInOfflineMode() {
        assertEquals("Summer arrivals", call("12", "include[]" to 12)!!.single().title?.rendered)
        assertEquals("GET /api/posts/12?include%5B%5D=12", shop.take())
        // With offlineMode off, the fetched post is not stored, so the table is still empty.
        assertEquals(0, io { repository.database!!.getPostDao().getPost(12) }.size)

        ThemeManager.offlineMode = true
        call("12", "include[]" to 12)
        val stored = io { repository.database!!.getPostDao().getPost(12) }.single()
        assertEquals("<p>New linen in store.</p>", stored.content?.rendered)
        assertEquals("images/summer.png", stored.featuredImage)
    }

    @Test
    fun offlineAnswersFromTheDatabaseByIncludeOnlyInOfflineMode() {
        ThemeManager.offlineMode = true
        call("12", "include[]" to 12)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        // The stored post is found by include[] and not by the path id, so "99" still gives post
        // 12. Include 13 gives an empty list, and no include gives null.
        val post = call("99", "include[]" to 12)!!.single()
        assertEquals(listOf(12, "Summer arrivals", "<p>New linen.</p>", "News"),
            listOf(post.id, post.title?.rendered, post.excerpt?.rendered, post._embedded?.wp_term?.get(0)?.get(0)?.name))
        assertEquals(0, call("12", "include[]" to 13)!!.size)
        assertNull(call("12"))
        ThemeManager.offlineMode = false
        assertNull(call("12", "include[]" to 12))
        // Only the online call that stored the post reached the server. Every call after the
        // network was removed was answered, or refused, without a request.
        assertEquals(1, shop.server.requestCount)
    }
}
