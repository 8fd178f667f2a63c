package app.cyrotra.android.network.models.defaultData

/**
 * A colour object of the theme: its colour data and the plain colour the portal shows.
 */
data class ColorObject(
    val app_data: AppData? = null,
    val portal_data: String? = null
)
