/*
 * Turns a loaded DefaultData theme into cached color brushes, color strings, font settings and
 * light or dark mode, and pushes them into the static ThemeConfig. applyDefaultData is the entry
 * point: it stores the data, clears the brush caches and then calls the getters, which each
 * rebuild and cache their brush from the new data. All brushes come from solidColor or one of the
 * gradient builders, which fill the shared static ColorBrush.Builder and call build(). Theme mode
 * and the offline flag are also kept in the "CMS_SHARED_PREFERENCES" SharedPreferences, so they
 * outlast the in-memory companion state. The class is also a ComponentFactory that builds an
 * AppResources from a dependency container.
 */
package app.theme

import android.content.Context
import android.content.res.Configuration
import app.cyrotra.android.R
import app.cyrotra.android.network.models.defaultData.AppData
import app.cyrotra.android.network.models.defaultData.AppDataHeader
import app.cyrotra.android.network.models.defaultData.DefaultData
import brush.ColorBrush
import brush.ColorStop
import cache.ConfigStore
import cms.AppResources
import cms.ConfigService
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import component.DependencyContainer
import dependency.ComponentInstance
import error.StringifiedError
import error2.Traceable
import log.LogService
import provider.ContextProvider
import registry.Registrar
import theme.ThemeConfig
import java.util.regex.Pattern

/**
 * Acts both as a Registrar and as a ComponentFactory whose create call builds AppResources, while
 * all theme state and helpers live in the companion object.
 */
class ThemeManager : ComponentFactory<Any>, Registrar {

    override fun getComponents(value: Any): Iterable<*> {
        // Casts the value to ComponentInstance without a check, so any other type throws
        // ClassCastException, and the overridden() result must be an Iterable or the second cast
        // throws.
        return (value as ComponentInstance).original().overridden() as Iterable<*>
    }

    /**
     * Reads Context twice from the container, for AppResources and for its ContextProvider, and
     * requireNotNull throws IllegalArgumentException if no Context is registered; ConfigService
     * and LogService are passed on as the container returns them.
     */
    override fun create(container: ComponentContainer): Any {
        val dependencies = container as DependencyContainer
        return AppResources(
            requireNotNull(dependencies.get(Context::class.java)),
            ContextProvider(requireNotNull(dependencies.get(Context::class.java))),
            dependencies.get(ConfigService::class.java),
            dependencies.get(LogService::class.java)
        )
    }

    companion object {
        @JvmField
        var offlineCache: ConfigStore? = null

        @JvmField
        var headerBackground: ColorBrush? = null

        @JvmField
        var bottomMenuBackground: ColorBrush? = null

        @JvmField
        var headerTextColor: ColorBrush? = null

        @JvmField
        var headerIconColor: ColorBrush? = null

        @JvmField
        var defaultData: DefaultData? = null

        @JvmField
        var buttonBackground: ColorBrush? = null

        @JvmField
        var buttonTextColor: ColorBrush? = null

        @JvmField
        var offlineMode: Boolean = false

        // Attribute sets: name, id and tag / name and tag
        @JvmField
        val nameIdTagAttrs = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val nameTagAttrs = intArrayOf(android.R.attr.name, android.R.attr.tag)

        @JvmField
        var currentTheme: ThemeConfig.ThemeMode = ThemeConfig.ThemeMode.LIGHT

        @JvmField
        var loaded: Boolean = true

        @JvmField
        var ready: Boolean = true

        @JvmField
        val instance = ThemeManager()

        @JvmStatic
        fun applyDefaultData(dd: DefaultData, context: Context) {
            // The data is stored and defaultLoaded set before the null check, so a DefaultData
            // without a theme still counts as loaded but leaves the earlier brush caches and
            // ThemeConfig colors as they were.
            defaultData = dd
            ThemeConfig.defaultLoaded = true
            if (dd.theme == null) return

            // Cached brushes are cleared so the getters below rebuild them from the new data.
            headerBackground = null
            bottomMenuBackground = null
            headerTextColor = null
            headerIconColor = null
            buttonBackground = null
            buttonTextColor = null
            // White label is true only when the status equals 0; a missing add-on, feature or
            // status makes the comparison null == 0, which is false.
            ThemeConfig.whiteLabel =
                defaultData?.theme?.subscription_add_ons?.white_label_feature?.status == 0

            // Pre-populate header properties if available
            if (dd.theme?.base_style != null) {
                // With headerBackground just cleared, the getter rebuilds it and caches the
                // gradient when it came from a color object; ThemeConfig only gets a new header
                // background when base_style is present.
                ThemeConfig.headerBackground = getHeaderBackground()
                getHeaderBackground()
            }

            // Called only to fill the bottomMenuBackground cache; the result is not passed to
            // ThemeConfig here.
            getBottomMenuBackground()

            val textData = defaultData
            // Text color priority is header_text_color_object, then header_secondary_color_object,
            // then the plain secondary color, then black; buildHeaderGradientOrNull returns null
            // when the object's app_data or colors are null, so ThemeConfig.headerTextColor can
            // end up null.
            val headerText: ColorBrush? = if (textData != null && headerTextColor == null) {
                val hco = textData.theme?.base_style?.header_text_color_object
                val hsco = textData.theme?.base_style?.header_secondary_color_object
                val hsc = textData.theme?.base_style?.header_secondary_color
                when {
                    hco != null -> buildHeaderGradientOrNull(hco.app_data).also { headerTextColor = it }
                    hsco != null -> buildHeaderGradientOrNull(hsco.app_data).also { headerTextColor = it }
                    // A plain secondary color is used but not cached
                    hsc != null -> solidColor(hsc, "1")
                    else -> solidColor("#000000", "1")
                }
            } else {
                headerTextColor ?: solidColor("#000000", "1")
            }
            ThemeConfig.headerTextColor = headerText

            val iconData = defaultData
            // Icon color follows the same priority as the text color but starts from
            // header_icon_color_object, and it checks app_data rather than the object itself, so
            // an object without app_data moves on to the next source.
            val headerIcon: ColorBrush? = run {
                if (iconData != null) {
                    try {
                        // headerIconColor was cleared above, so the icon brush is rebuilt from
                        // this data.
                        if (headerIconColor == null) {
                            val hic = iconData.theme?.base_style?.header_icon_color_object?.app_data
                            if (hic != null) {
                                val brush = buildHeaderGradientOrNull(hic)
                                headerIconColor = brush
                                return@run brush
                            }
                            val hsco = iconData.theme?.base_style?.header_secondary_color_object?.app_data
                            if (hsco != null) {
                                val brush = buildHeaderGradientOrNull(hsco)
                                headerIconColor = brush
                                return@run brush
                            }
                            val hsc = iconData.theme?.base_style?.header_secondary_color
                            if (hsc != null) {
                                return@run solidColor(hsc, "1")
                            }
                            return@run solidColor("#000000", "1")
                        }
                    } catch (ex: Exception) {
                        // On an exception the block falls through to the cached icon brush or
                        // black.
                        ex.printStackTrace()
                    }
                }
                headerIconColor ?: solidColor("#000000", "1")
            }
            ThemeConfig.headerIconColor = headerIcon

            // Both button getters rebuild and cache their brushes because their caches were
            // cleared above.
            ThemeConfig.buttonTextColor = getButtonTextColor()
            ThemeConfig.buttonBackground = getButtonBackground()
            // Font size is fixed at 16 whatever the theme data says.
            ThemeConfig.fontSize = 16f

            // Default font name, replaced only when base_style has a header_font_name; fontRes
            // below is always the bundled Poppins regular font whatever name is chosen.
            var tmpFont = "Poppins-Regular"
            try {
                if (dd.theme?.base_style != null) {
                    if (dd.theme?.base_style?.header_font_name != null) {
                        tmpFont = dd.theme?.base_style?.header_font_name ?: tmpFont
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            ThemeConfig.fontName = tmpFont
            ThemeConfig.fontRes = R.font.poppinsregular

            // Theme mode comes from the saved preference, not from the theme data, and the
            // resolved mode is applied to ThemeConfig.
            val mode = loadThemeMode(context)
            ThemeConfig.applyThemeMode(mode)
            ThemeConfig.offlineMode = offlineMode
        }

        // Constructor signatures of the form "<init>(args)V"
        @JvmStatic
        fun constructorSignatures(vararg argTypes: String): Array<String> {
            // Wraps each argument descriptor in a JVM constructor descriptor; for example ("I",
            // "Ljava/lang/String;") gives ["<init>(I)V", "<init>(Ljava/lang/String;)V"], one entry
            // per argument in the same order.
            val list = ArrayList<String>(argTypes.size)
            for (argType in argTypes) {
                list.add("<init>($argType)V")
            }
            return list.toTypedArray()
        }

        @JvmStatic
        fun getBottomMenuBackground(): ColorBrush? {
            // Returns the cache when data is missing, when the style is missing or when building
            // throws, so the result can be null.
            val current = defaultData
            if (current != null) {
                try {
                    if (bottomMenuBackground == null) {
                        val s = current.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                        if (s != null) {
                            val bgObj = s.bottom_menu_bg_colour_object
                            // A color object counts only when its colors list is non-empty; its
                            // gradient is cached and returned at once.
                            if (bgObj != null && bgObj.app_data?.colors?.isNotEmpty() == true) {
                                bottomMenuBackground = buildGradient(bgObj.app_data)
                                return bottomMenuBackground
                            }
                            val bg = s.bottom_menu_bg_colour
                            // A plain color is cached, while the white fallback for a style
                            // without any color is returned uncached so it is rebuilt on each
                            // call.
                            if (bg != null) bottomMenuBackground = solidColor(bg, "1")
                            else return solidColor("#FFFFFF", "1")
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            return bottomMenuBackground
        }

        @JvmStatic
        fun getBottomMenuBorderAlpha(): Float {
            // Alpha of the first border color, or 1.0 when the style, the object, the colors or
            // that alpha is missing or an exception is thrown.
            var alpha: Float? = 1.0f
            try {
                val s = defaultData?.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if (s != null) {
                    val borderObj = s.bottom_menu_border_colour_object
                    val colors = borderObj?.app_data?.colors
                    if (colors != null && colors.isNotEmpty()) {
                        alpha = colors[0]?.alpha
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                alpha = 1.0f
            }
            return alpha ?: 1.0f
        }

        @JvmStatic
        fun getBottomMenuBorderColor(): String {
            // Returns the first border color's hex, else the plain border color, else the string
            // "-1"; a null first hex also ends as "-1" through the final elvis.
            var color: String? = "-1"
            try {
                val s = defaultData?.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if (s != null) {
                    val borderObj = s.bottom_menu_border_colour_object
                    val colors = borderObj?.app_data?.colors
                    color = if (colors != null && colors.isNotEmpty()) {
                        colors[0]?.hex
                    } else {
                        val fallback = s.bottom_menu_border_colour
                        if (fallback != null && fallback.isNotEmpty()) fallback else "-1"
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                color = "-1"
            }
            return color ?: "-1"
        }

        @JvmStatic
        fun getBottomMenuIconColor(): String {
            // The icon color falls back to the shared bottom_menu_icon_and_text_colour and then
            // black.
            var color = "#000000"
            try {
                val s = defaultData?.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if (s != null) {
                    val iconObj = s.bottom_menu_icon_colour_object
                    val colors = iconObj?.app_data?.colors
                    color = if (colors != null && colors.isNotEmpty()) {
                        // A null first hex makes the non-null assertion throw inside the try, so
                        // the catch turns it into black; an empty result is also replaced by black
                        // on return.
                        colors[0]?.hex!!
                    } else {
                        val fallback = s.bottom_menu_icon_and_text_colour
                        if (fallback != null && fallback.isNotEmpty()) fallback else "#000000"
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                color = "#000000"
            }
            return if (color.isNotEmpty()) color else "#000000"
        }

        @JvmStatic
        fun getBottomMenuTextColor(): String {
            // Text color priority is the first color of bottom_menu_text_colour_object, then
            // bottom_menu_icon_and_text_colour, then black; a null hex becomes black but an empty
            // hex is returned as it is.
            var color: String? = "#000000"
            try {
                val s = defaultData?.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if (s != null) {
                    val textObj = s.bottom_menu_text_colour_object
                    val colors = textObj?.app_data?.colors
                    color = if (colors != null && colors.isNotEmpty()) {
                        colors[0]?.hex
                    } else {
                        val fallback = s.bottom_menu_icon_and_text_colour
                        if (fallback != null && fallback.isNotEmpty()) fallback else "#000000"
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                color = "#000000"
            }
            return color ?: "#000000"
        }

        @JvmStatic
        fun getBottomMenuSelectedIconColor(): String {
            // The selected icon color falls back to bottom_menu_selected_item_colour, the same
            // plain color used for the selected text.
            var color: String? = "#000000"
            try {
                val s = defaultData?.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if (s != null) {
                    val iconObj = s.bottom_menu_selected_icon_colour_object
                    val colors = iconObj?.app_data?.colors
                    color = if (colors != null && colors.isNotEmpty()) {
                        // A null first element throws here inside the try and is caught, so the
                        // result becomes black.
                        colors[0].hex
                    } else {
                        val fallback = s.bottom_menu_selected_item_colour
                        if (fallback != null && fallback.isNotEmpty()) fallback else "#000000"
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                color = "#000000"
            }
            return color ?: "#000000"
        }

        @JvmStatic
        fun getBottomMenuSelectedTextColor(): String {
            // The selected text color mirrors getBottomMenuSelectedIconColor but starts from
            // bottom_menu_selected_text_colour_object.
            var color: String? = "#000000"
            try {
                val s = defaultData?.theme?.app_settings?.app_bottom_menu?.bottom_menu_style
                if (s != null) {
                    val textObj = s.bottom_menu_selected_text_colour_object
                    val colors = textObj?.app_data?.colors
                    color = if (colors != null && colors.isNotEmpty()) {
                        colors[0]?.hex
                    } else {
                        val fallback = s.bottom_menu_selected_item_colour
                        if (fallback != null && fallback.isNotEmpty()) fallback else "#000000"
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                color = "#000000"
            }
            return color ?: "#000000"
        }

        @JvmStatic
        fun getButtonBackground(): ColorBrush {
            // The brush is rebuilt only when data is present and nothing is cached, so after the
            // first call it stays fixed until applyDefaultData clears it.
            val current = defaultData
            // Priority is button_background_color_object, then button_color_object, then the plain
            // button_color, each cached; white is returned uncached when none is set.
            if (current != null && buttonBackground == null) {
                val bgObj = current.theme?.base_style?.button_background_color_object
                if (bgObj != null && bgObj.app_data?.colors?.isNotEmpty() == true) {
                    buttonBackground = buildHeaderGradient(bgObj.app_data)
                    return buttonBackground!!
                }
                val co = current.theme?.base_style?.button_color_object
                if (co != null && co.app_data?.colors?.isNotEmpty() == true) {
                    buttonBackground = buildHeaderGradient(co.app_data)
                    return buttonBackground!!
                }
                val btnColor = current.theme?.base_style?.button_color
                if (btnColor != null) {
                    buttonBackground = solidColor(btnColor, "1")
                    return buttonBackground!!
                }
                return solidColor("#FFFFFF", "1")
            }
            return buttonBackground ?: solidColor("#FFFFFF", "1")
        }

        @JvmStatic
        fun getButtonTextColor(): ColorBrush {
            // The text color object's gradient is cached, and the solid black fallback covers the
            // case where it comes back null.
            val current = defaultData
            if (current != null && buttonTextColor == null) {
                val textObj = current.theme?.base_style?.button_text_color_object
                if (textObj != null && textObj.app_data?.colors?.isNotEmpty() == true) {
                    buttonTextColor = buildHeaderGradientOrNull(textObj.app_data)
                    return buttonTextColor ?: solidColor("#000000", "1")
                }
                val textColor = current.theme?.base_style?.button_text_color
                // A missing or empty plain color gives black without caching, so the next call
                // checks the data again.
                if (textColor == null || textColor.isEmpty()) {
                    return solidColor("#000000", "1")
                }
                buttonTextColor = solidColor(textColor, "1")
            }
            return buttonTextColor ?: solidColor("#000000", "1")
        }

        @JvmStatic
        fun loadThemeMode(context: Context): ThemeConfig.ThemeMode {
            // Reads the saved choice; a missing key gives "", which matches no branch below.
            val saved = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("api_theme", "")
            // "0" and "Light" give LIGHT, "Dark" gives DARK and "Default" follows the system night
            // flag; any other value leaves currentTheme as it was, so the previous mode is
            // returned.
            when (saved) {
                "0" -> currentTheme = ThemeConfig.ThemeMode.LIGHT
                "Light" -> currentTheme = ThemeConfig.ThemeMode.LIGHT
                "Dark" -> currentTheme = ThemeConfig.ThemeMode.DARK
                "Default" -> {
                    // Masks uiMode down to its night bits; for example UI_MODE_NIGHT_YES gives
                    // DARK, while NO or UNDEFINED give LIGHT.
                    currentTheme = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        ThemeConfig.ThemeMode.DARK
                    } else {
                        ThemeConfig.ThemeMode.LIGHT
                    }
                }
            }
            return currentTheme
        }

        @JvmStatic
        fun buildGradient(data: AppData?): ColorBrush {
            val stops = ArrayList<ColorStop>()
            var type = 1
            var angle = 0.0f
            if (data != null) {
                val colors = data.colors
                val locations = data.locations
                val dataAngle = data.angle
                if (dataAngle != null) {
                    angle = dataAngle.toFloat()
                }
                val typeStr = data.type
                if (colors != null && colors.isNotEmpty()) {
                    for (i in colors.indices) {
                        val cs = ColorStop().apply {
                            color = colors[i].hex
                            alpha = colors[i].alpha
                            if (locations != null && locations.size > i) {
                                location = locations[i]
                            }
                        }
                        stops.add(cs)
                    }
                }
                if (stops.isNotEmpty()) {
                    // Type 1 is the default, and "linear" maps to 2 and "circle" to 3; any other
                    // type string keeps 1.
                    when (typeStr) {
                        "linear" -> type = 2
                        "circle" -> type = 3
                    }
                } else {
                    return solidColor("#FFFFFF", "1")
                }
            } else {
                return solidColor("#FFFFFF", "1")
            }
            // The builder is a shared static object, so angle, type and stops are all set right
            // before build() so that nothing is carried over from an earlier brush.
            ColorBrush.Builder.angle = angle
            ColorBrush.Builder.type = type
            ColorBrush.Builder.stops = stops
            return ColorBrush.Builder.build()
        }

        @JvmStatic
        fun buildHeaderGradient(data: AppDataHeader?): ColorBrush {
            val stops = ArrayList<ColorStop>()
            var type = 1
            var angle = 0.0f
            if (data != null) {
                val colors = data.colors
                val locations = data.locations
                val dataAngle = data.angle
                if (dataAngle != null) {
                    angle = dataAngle.toFloat()
                }
                val typeStr = data.type
                if (colors != null && colors.isNotEmpty()) {
                    for (i in colors.indices) {
                        val cs = ColorStop().apply {
                            color = colors[i].hex
                            alpha = colors[i].alpha
                            if (locations != null && locations.size > i) {
                                location = locations[i]
                            }
                        }
                        stops.add(cs)
                    }
                }
                if (stops.isNotEmpty()) {
                    when (typeStr) {
                        "linear" -> type = 2
                        "circle" -> type = 3
                    }
                } else {
                    return solidColor("#FFFFFF", "1")
                }
            } else {
                return solidColor("#FFFFFF", "1")
            }
            ColorBrush.Builder.angle = angle
            ColorBrush.Builder.type = type
            ColorBrush.Builder.stops = stops
            return ColorBrush.Builder.build()
        }

        @JvmStatic
        fun solidColor(colorStr: String, alpha: String): ColorBrush {
            var c = colorStr
            // Any color without a leading "#" is replaced by a fixed grey instead of being parsed.
            if (!c.startsWith("#")) c = "#a1a1a1"
            // Expand short "#rgb" colors to "#rrggbb"
            if (c.length == 4) {
                val pattern = Pattern.compile("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])")
                val matcher = pattern.matcher(c)
                c = matcher.replaceAll("#\$1\$1\$2\$2\$3\$3")
            }
            val stops = ArrayList<ColorStop>()
            val stop = ColorStop().apply {
                color = c
                // The alpha string is parsed outside any try, so a non-numeric value such as ""
                // throws NumberFormatException to the caller.
                this.alpha = alpha.toFloat()
                try { location = "" } catch (ex: Exception) { ex.printStackTrace() }
            }
            stops.add(stop)
            ColorBrush.Builder.angle = 0f
            ColorBrush.Builder.type = 1
            ColorBrush.Builder.stops = stops
            return ColorBrush.Builder.build()
        }

        @JvmStatic
        fun buildGradientOrNull(data: AppData?): ColorBrush? {
            var result: ColorBrush? = null
            if (data != null) {
                val stops = ArrayList<ColorStop>()
                val colors = data.colors
                if (colors != null) {
                    val locations = data.locations
                    val dataAngle = data.angle
                    // A missing angle becomes 0.
                    val angle = if (dataAngle != null) dataAngle.toFloat() else 0.0f
                    for (i in colors.indices) {
                        val cs = ColorStop().apply {
                            color = colors[i].hex
                            alpha = colors[i].alpha
                            if (locations != null) {
                                try {
                                    if (locations.size > i) {
                                        location = locations[i]
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                        stops.add(cs)
                    }
                    ColorBrush.Builder.angle = angle
                    ColorBrush.Builder.type = 1
                    ColorBrush.Builder.stops = stops
                    result = ColorBrush.Builder.build()
                }
            }
            return result
        }

        @JvmStatic
        fun buildHeaderGradientOrNull(data: AppDataHeader?): ColorBrush? {
            var result: ColorBrush? = null
            if (data != null) {
                val stops = ArrayList<ColorStop>()
                val colors = data.colors
                if (colors != null) {
                    val locations = data.locations
                    val dataAngle = data.angle
                    val angle = if (dataAngle != null) dataAngle.toFloat() else 0.0f
                    for (i in colors.indices) {
                        val cs = ColorStop().apply {
                            color = colors[i].hex
                            alpha = colors[i].alpha
                            if (locations != null) {
                                try {
                                    if (locations.size > i) {
                                        location = locations[i]
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                        stops.add(cs)
                    }
                    ColorBrush.Builder.angle = angle
                    ColorBrush.Builder.type = 1
                    ColorBrush.Builder.stops = stops
                    result = ColorBrush.Builder.build()
                }
            }
            return result
        }

        // Identity hash code of the object in hex
        @JvmStatic
        fun hexAddress(value: Any): String {
            // For example an identity hash of 255 gives "ff"; it is not a memory address and can
            // be shared by different objects.
            return Integer.toHexString(System.identityHashCode(value))
        }

        @JvmStatic
        fun getHeaderBackground(): ColorBrush {
            try {
                if (headerBackground == null) {
                    val bgData = defaultData?.theme?.base_style?.header_background_color_object?.app_data
                    if (bgData != null) {
                        // buildHeaderGradient turns an empty colors list into solid white, and
                        // that white brush is cached here like a real gradient.
                        headerBackground = buildHeaderGradient(bgData)
                        return headerBackground!!
                    }
                    val pcoData = defaultData?.theme?.base_style?.header_primary_color_object?.app_data
                    if (pcoData != null) {
                        headerBackground = buildHeaderGradient(pcoData)
                        return headerBackground!!
                    }
                    val primary = defaultData?.theme?.base_style?.header_primary_color
                    if (primary != null) {
                        return solidColor(primary, "1")
                    }
                    return solidColor("#FFFFFF", "1")
                }
            } catch (ex: Exception) {
                // After an exception the cached brush, if any, is returned, otherwise white.
                ex.printStackTrace()
            }
            return headerBackground ?: solidColor("#FFFFFF", "1")
        }

        // Member entries of the form "internalName.signature"
        @JvmStatic
        fun buildMemberSignatures(internalName: String, vararg signatures: String): LinkedHashSet<String> {
            // Joins each signature to the internal name with a dot, for example
            // ("java/lang/String", "length()I") gives "java/lang/String.length()I"; the
            // LinkedHashSet keeps the argument order and drops duplicates.
            val set = LinkedHashSet<String>()
            for (signature in signatures) {
                set.add("$internalName.$signature")
            }
            return set
        }

        @JvmStatic
        fun javaLangSignatures(className: String, vararg signatures: String): LinkedHashSet<String> {
            // Prefixes the simple class name with the java/lang package, so "String" becomes
            // "java/lang/String".
            val internalName = "java/lang/$className"
            return buildMemberSignatures(internalName, *signatures)
        }

        @JvmStatic
        fun javaUtilSignatures(className: String, vararg signatures: String): LinkedHashSet<String> {
            // Same as javaLangSignatures but under java/util, so "List" becomes "java/util/List".
            val internalName = "java/util/$className"
            return buildMemberSignatures(internalName, *signatures)
        }

        @JvmStatic
        fun isOfflineMode(context: Context): Boolean {
            val sp = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            // Reads only the saved flag, without the theme's enable_offline_mode check that
            // setOfflineMode applies.
            val rawMode = "${sp.getString("offline_mode", "")}"
            // A missing key yields "", so offline mode counts as on until setOfflineMode has
            // stored a value.
            return rawMode == "true" || rawMode == ""
        }

        @JvmStatic
        fun setOfflineMode(context: Context, enabled: Boolean) {
            // The in-memory flag needs both the request and enable_offline_mode == 1, but the raw
            // request is what gets saved; for example enabled = true with enable_offline_mode 0
            // gives offlineMode false while the preference holds "true".
            offlineMode = enabled && defaultData?.theme?.app_settings?.general_settings?.enable_offline_mode == 1
            ThemeConfig.offlineMode = offlineMode
            val value = enabled.toString()
            val editor = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            editor.putString("offline_mode", value)
            editor.apply()
        }

        @JvmStatic
        fun toDebugString(continuation: Traceable<*>): String {
            // StringifiedError values keep their own text and get no hash suffix.
            if (continuation is StringifiedError) {
                return continuation.toString()
            }
            // Other values give "toString@hex", and if toString throws, the class name is used in
            // its place.
            return runCatching { "$continuation@${hexAddress(continuation)}" }
                .getOrElse { "${continuation.javaClass.name}@${hexAddress(continuation)}" }
        }

        @JvmStatic
        fun setThemeMode(color1: ThemeConfig.ThemeMode, context: Context) {
            // The requested mode is first stored and saved as color1.value, so a DEFAULT request
            // is kept as DEFAULT in the preference even though currentTheme is then resolved.
            currentTheme = color1
            val value = color1.value
            val editor = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            editor.putString("api_theme", value)
            editor.apply()

            // DEFAULT is turned into DARK or LIGHT from the current system night flag before it is
            // applied, so ThemeConfig never receives DEFAULT from here.
            if (color1 == ThemeConfig.ThemeMode.DEFAULT) {
                currentTheme = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    ThemeConfig.ThemeMode.DARK
                } else {
                    ThemeConfig.ThemeMode.LIGHT
                }
            }
            ThemeConfig.applyThemeMode(currentTheme)
        }
    }
}
