package app.cyrotra.android.network.models.defaultData

/**
 * A colour object of the bottom menu style.
 */
data class BottomMenuColorObject(
    val app_data: AppData? = null,
    val portal_data: String? = null
)
