package app.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.cyrotra.android.network.models.defaultData.AppSettings
import app.cyrotra.android.network.models.defaultData.DefaultData
import app.cyrotra.android.network.models.defaultData.GeneralSettings
import app.cyrotra.android.network.models.defaultData.Theme
import cms.AppResources
import cms.ConfigService
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.Dependency
import dependency.ComponentInstance
import log.LogService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import theme.ThemeConfig

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences("CMS_SHARED_PREFERENCES", 0)

    @After
    fun reset() {
        ThemeManager.currentTheme = ThemeConfig.ThemeMode.LIGHT
        ThemeManager.defaultData = null
        ThemeManager.offlineMode = false
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @Test
    @Config(qualifiers = "night")
    fun themeModeIsSavedAndDefaultFollowsTheSystem() {
        ThemeManager.setThemeMode(ThemeConfig.ThemeMode.DEFAULT, app)
        assertEquals("Default", prefs().getString("api_theme", null))
        assertEquals(ThemeConfig.ThemeMode.DARK, ThemeManager.currentTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        ThemeManager.setThemeMode(ThemeConfig.ThemeMode.LIGHT, app)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        prefs().edit().putString("api_theme", "Dark").commit()
        assertEquals(ThemeConfig.ThemeMode.DARK, ThemeManager.loadThemeMode(app))
        // An unknown saved value keeps the current mode.
        prefs().edit().putString("api_theme", "Sepia").commit()
        assertEquals(ThemeConfig.ThemeMode.DARK, ThemeManager.loadThemeMode(app))
    }

    @Test
    fun offlineModeNeedsTheRequestAndTheDefaultDataSwitch() {
        fun data(enable: Int) = DefaultData(Theme(app_settings = AppSettings(general_settings = GeneralSettings(enable))))
        ThemeManager.defaultData = data(0)
        ThemeManager.setOfflineMode(app, true)
        assertFalse(ThemeManager.offlineMode)
        assertTrue(ThemeManager.isOfflineMode(app))

        ThemeManager.defaultData = data(1)
        ThemeManager.setOfflineMode(app, true)
        assertTrue(ThemeManager.offlineMode && ThemeConfig.offlineMode)
        ThemeManager.setOfflineMode(app, false)
        assertFalse(ThemeManager.offlineMode || ThemeManager.isOfflineMode(app))
    }

    @Test
    fun componentRuntimeBuildsAppResourcesThroughTheFactory() {
        val config = ConfigService()
        val log = LogService()
        @Suppress("UNCHECKED_CAST")
        val runtime = ComponentRuntime.builder { it.run() }
            .addComponent(Component.of(app, Context::class.java))
            .addComponent(Component.of(config, ConfigService::class.java))
            .addComponent(Component.of(log, LogService::class.java))
            .addComponent(
                Component.builder(AppResources::class.java)
                    .add(Dependency.required(Context::class.java))
                    .add(Dependency.required(ConfigService::class.java))
                    .add(Dependency.required(LogService::class.java))
                    .factory(ThemeManager.instance as ComponentFactory<AppResources>)
                    .build()
            ).build()
        val resources = runtime.get(AppResources::class.java)
        assertSame(app, resources.context)
        assertSame(app, resources.contextProvider.context)
        assertSame(config, resources.configService)
        assertSame(log, resources.logService)

        val base = object : ComponentInstance {
            override fun original() = this
            override fun overridden() = emptyList<ComponentInstance>()
        }
        val copy = object : ComponentInstance {
            val declared = object : ComponentInstance {
                override fun original() = this
                override fun overridden() = listOf(base)
            }
            override fun original() = declared
            override fun overridden() = emptyList<ComponentInstance>()
        }
        assertEquals(listOf(base), ThemeManager.instance.getComponents(copy).toList())
    }
}
