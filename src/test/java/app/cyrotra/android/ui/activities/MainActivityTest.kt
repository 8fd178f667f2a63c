package app.cyrotra.android.ui.activities

import androidx.compose.ui.platform.k2_2
import app.cyrotra.android.R
import config.ApiUrls
import fragments.LaunchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import store.AppStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun plainLaunchAddsLaunchFragment() {
        AppStore.notification = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LaunchFragment)
        assertEquals("https://admin.platform.example/api/", ApiUrls.admin_api_domain)
        assertEquals("live", k2_2.c)
        assertFalse(AppStore.notification)
    }
}
