package app.cyrotra.android.network.models.defaultData

/**
 * Colour data of a styled element: stops, their locations, the angle and the type ("linear" or "circle").
 */
data class AppData(
    val colors: ArrayList<ColorItem>? = null,
    val locations: List<String>? = null,
    val angle: String? = null,
    val type: String? = null
)
