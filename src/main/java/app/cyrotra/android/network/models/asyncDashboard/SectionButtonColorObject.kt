package app.cyrotra.android.network.models.asyncDashboard

import app.cyrotra.android.network.models.defaultData.AppData

/**
 * app_data is nullable with a null default, and portal_data is mandatory.
 */
data class SectionButtonColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
