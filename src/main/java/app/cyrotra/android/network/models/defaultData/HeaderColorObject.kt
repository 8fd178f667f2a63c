package app.cyrotra.android.network.models.defaultData

/**
 * A colour object of the base style; portal_data is the plain colour the portal shows.
 */
data class HeaderColorObject(
    val app_data: AppDataHeader? = null,
    val portal_data: String? = null
)
