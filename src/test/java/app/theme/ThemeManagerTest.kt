/*
 * Checks ThemeManager, a shared singleton that turns the server's default data into brushes, fonts
 * and a light or dark mode, and publishes them on ThemeConfig. Some tests fetch the default data
 * from the rule's shop server and pass it through applyDefaultData. Others set defaultData
 * directly and read the getters, which fall back from colour objects to plain colours and then to
 * fixed defaults. The saved mode lives in shared preferences under "api_theme" and drives
 * AppCompatDelegate's night mode. The manager keeps its state between calls, so every test relies
 * on reset to clear it afterwards.
 */
package app.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.cyrotra.android.R
import app.cyrotra.android.network.models.defaultData.AppBottomMenu
import app.cyrotra.android.network.models.defaultData.AppData
import app.cyrotra.android.network.models.defaultData.AppDataHeader
import app.cyrotra.android.network.models.defaultData.AppSettings
import app.cyrotra.android.network.models.defaultData.BaseStyle
import app.cyrotra.android.network.models.defaultData.BottomMenuStyle
import app.cyrotra.android.network.models.defaultData.ColorItem
import app.cyrotra.android.network.models.defaultData.ColorObject
import app.cyrotra.android.network.models.defaultData.DefaultData
import app.cyrotra.android.network.models.defaultData.GeneralSettings
import app.cyrotra.android.network.models.defaultData.Theme
import brush.ColorBrush
import cms.AppResources
import cms.ConfigService
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.Dependency
import dependency.ComponentInstance
import kotlinx.coroutines.runBlocking
import log.LogService
import network.ApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.ApiRepository
import repository.DefaultDataCall
import shopserver.ShopServerRule
import theme.ThemeConfig

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    @get:Rule
    val shop = ShopServerRule()
    private val app: Context = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences("CMS_SHARED_PREFERENCES", 0)
    /**
     * Fetches the default data through the same call the app uses, and blocks the test thread
     * until the shop server answers.
     */
    private fun serverData() = runBlocking { DefaultDataCall(ApiRepository(ApiService.create()), ApiService.defaultDataUrl)() }
    private fun ColorBrush?.show() = this?.let { "$type/$angle " + stops.joinToString { "${it.color}@${it.alpha}:${it.location}" } }

    /**
     * ThemeManager and AppCompatDelegate keep their values across tests, so the cached brushes,
     * data, mode and offline flag are cleared here; without this a later test would read the
     * previous test's theme.
     */
    @After
    fun reset() {
        ThemeManager.headerBackground = null
        ThemeManager.bottomMenuBackground = null
        ThemeManager.headerIconColor = null
        ThemeManager.buttonBackground = null
        ThemeManager.buttonTextColor = null
        ThemeManager.currentTheme = ThemeConfig.ThemeMode.LIGHT
        ThemeManager.defaultData = null
        ThemeManager.offlineMode = false
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @Test
    fun applyDefaultDataPublishesTheServersThemeAndTheSavedMode() {
        // The mode is saved before the data is applied because applyDefaultData reads it back,
        // which is why the result below is DARK with MODE_NIGHT_YES.
        prefs().edit().putString("api_theme", "Dark").commit()
        ThemeManager.applyDefaultData(serverData(), app)
        assertFalse(ThemeConfig.whiteLabel)
        assertEquals("2/0.0 #FFFFFF@1.0:0", ThemeConfig.headerBackground.show())
        assertEquals("1/0.0 #1A1A1A@1.0:0", ThemeConfig.headerTextColor.show())
        assertEquals("1/0.0 #1A1A1A@1.0:0", ThemeConfig.headerIconColor.show())
        assertEquals("2/90.0 #3064F9@1.0:0, #5B86FF@1.0:1", ThemeConfig.buttonBackground.show())
        assertEquals("1/0.0 #FFFFFF@1.0:0", ThemeConfig.buttonTextColor.show())
        assertEquals("Roboto", ThemeConfig.fontName)
        assertEquals(R.font.poppinsregular, ThemeConfig.fontRes)
        assertEquals(ThemeConfig.ThemeMode.DARK, ThemeManager.currentTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // New theme data replaces the icon brush too.
        ThemeManager.applyDefaultData(DefaultData(Theme(base_style = BaseStyle(header_secondary_color = "#123456"))), app)
        // The brush built from the plain secondary colour has an empty location, unlike the
        // server's stops, which carry "0".
        assertEquals("1/0.0 #123456@1.0:", ThemeConfig.headerIconColor.show())

        // Without a theme only the data is replaced.
        val header = ThemeConfig.headerBackground
        val bare = DefaultData()
        ThemeManager.applyDefaultData(bare, app)
        assertSame(bare, ThemeManager.defaultData)
        assertSame(header, ThemeConfig.headerBackground)
    }

    @Test
    fun bottomMenuAndBrushesComeFromTheServersDataWithTheirFallbacks() {
        // Setting defaultData directly skips applyDefaultData, so the getters below work from the
        // data alone.
        ThemeManager.defaultData = serverData()
        assertEquals("2/0.0 #FFFFFF@1.0:0", ThemeManager.getBottomMenuBackground().show())
        assertEquals(1.0f, ThemeManager.getBottomMenuBorderAlpha())
        // The order is border, icon, text, selected icon and selected text, matching the expected
        // lists below.
        fun colours() = listOf(ThemeManager.getBottomMenuBorderColor(), ThemeManager.getBottomMenuIconColor(),
            ThemeManager.getBottomMenuTextColor(), ThemeManager.getBottomMenuSelectedIconColor(),
            ThemeManager.getBottomMenuSelectedTextColor())
        assertEquals(listOf("#E3E6E9", "#A1A1A1", "#A1A1A1", "#3064F9", "#3064F9"), colours())

        // Plain colours stand in for missing colour objects, then the defaults.
        ThemeManager.defaultData = DefaultData(Theme(app_settings = AppSettings(AppBottomMenu(BottomMenuStyle(
            bottom_menu_bg_colour = "#abc", bottom_menu_icon_and_text_colour = "#222222", bottom_menu_selected_item_colour = "#333333")))))
        // The background brush is cached on the manager, so it is cleared to make the getter
        // rebuild it from the new data; the colour getters pick up new data without this, as the
        // next assertions show.
        ThemeManager.bottomMenuBackground = null
        // The short hex "#abc" is widened to "#aabbcc" and wrapped in a one-stop brush with alpha
        // 1.0 and no location.
        assertEquals("1/0.0 #aabbcc@1.0:", ThemeManager.getBottomMenuBackground().show())
        // With no border colour given, the border reads "-1". Icon and text share
        // bottom_menu_icon_and_text_colour, and both selected entries share
        // bottom_menu_selected_item_colour.
        assertEquals(listOf("-1", "#222222", "#222222", "#333333", "#333333"), colours())
        // A first stop without a hex gives black.
        val noHex = ColorObject(AppData(arrayListOf(ColorItem(alpha = 1f))))
        ThemeManager.defaultData = DefaultData(Theme(app_settings = AppSettings(AppBottomMenu(BottomMenuStyle(bottom_menu_text_colour_object = noHex,
            bottom_menu_selected_icon_colour_object = noHex, bottom_menu_selected_text_colour_object = noHex)))))
        // The three colour objects give black from their hex-less first stop; the icon has neither
        // an object nor a plain colour here, and its default also shows as #000000.
        assertEquals(listOf("-1", "#000000", "#000000", "#000000", "#000000"), colours())
        // This theme has no base style, so the header and button backgrounds fall back to solid
        // white and the button text to solid black.
        assertEquals("1/0.0 #FFFFFF@1.0:", ThemeManager.getHeaderBackground().show())
        assertEquals("1/0.0 #FFFFFF@1.0:", ThemeManager.getButtonBackground().show())
        assertEquals("1/0.0 #000000@1.0:", ThemeManager.getButtonTextColor().show())

        val circle = AppData(arrayListOf(ColorItem("#000000", 1f), ColorItem("#FFFFFF", 0.5f)), listOf("0"), "45", "circle")
        // The angle "45" becomes 45.0 and the circle type shows as 3. The single location "0"
        // pairs only with the first colour, so the second stop's location is null.
        assertEquals("3/45.0 #000000@1.0:0, #FFFFFF@0.5:null", ThemeManager.buildGradient(circle).show())
        // An empty colour list falls back to solid white, while the OrNull variant returns null
        // for a header with no colours.
        assertEquals("1/0.0 #FFFFFF@1.0:", ThemeManager.buildHeaderGradient(AppDataHeader(colors = arrayListOf())).show())
        assertNull(ThemeManager.buildHeaderGradientOrNull(AppDataHeader()))
        // "red" is not a hex value, so the result shows #a1a1a1, while the alpha string "0.5" is
        // still parsed to 0.5.
        assertEquals("1/0.0 #a1a1a1@0.5:", ThemeManager.solidColor("red", "0.5").show())
    }

    /**
     * The night qualifier makes the system dark, so DEFAULT resolves to DARK while "Default" is
     * what gets saved.
     */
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
        // loadThemeMode reads the saved string back, and "Dark" maps to DARK.
        assertEquals(ThemeConfig.ThemeMode.DARK, ThemeManager.loadThemeMode(app))
        // An unknown saved value keeps the current mode.
        prefs().edit().putString("api_theme", "Sepia").commit()
        assertEquals(ThemeConfig.ThemeMode.DARK, ThemeManager.loadThemeMode(app))
    }

    @Test
    fun offlineModeNeedsTheRequestAndTheDefaultDataSwitch() {
        // Builds data whose only content is the offline switch, enable_offline_mode.
        fun data(enable: Int) = DefaultData(Theme(app_settings = AppSettings(general_settings = GeneralSettings(enable))))
        ThemeManager.defaultData = data(0)
        // With the switch at 0, isOfflineMode still reports the request as true, but the effective
        // offlineMode stays false.
        ThemeManager.setOfflineMode(app, true)
        assertFalse(ThemeManager.offlineMode)
        assertTrue(ThemeManager.isOfflineMode(app))

        ThemeManager.defaultData = data(1)
        ThemeManager.setOfflineMode(app, true)
        // With the switch at 1, the request takes effect and is mirrored on ThemeConfig.
        assertTrue(ThemeManager.offlineMode && ThemeConfig.offlineMode)
        ThemeManager.setOfflineMode(app, false)
        // Turning it off clears both the effective flag and what isOfflineMode reports.
        assertFalse(ThemeManager.offlineMode || ThemeManager.isOfflineMode(app))
    }

    @Test
    fun componentRuntimeBuildsAppResourcesThroughTheFactory() {
        val config = ConfigService()
        val log = LogService()
        // The executor runs work on the calling thread. The three instances are registered so that
        // the required dependencies resolve to exactly these objects, and ThemeManager.instance is
        // cast because the builder needs a factory typed for AppResources.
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
        // assertSame shows that the factory passes on the registered objects themselves, including
        // the context held by the context provider.
        assertSame(app, resources.context)
        assertSame(app, resources.contextProvider.context)
        assertSame(config, resources.configService)
        assertSame(log, resources.logService)

        // base has no overrides. copy's own overridden list is empty, but its original() points at
        // declared, whose overridden list holds base.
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
        // getComponents follows original() before reading overridden(), so the result is [base]
        // rather than copy's empty list.
        assertEquals(listOf(base), ThemeManager.instance.getComponents(copy).toList())
    }
}
