package app.cyrotra.android.network.models.asyncDashboard

import app.cyrotra.android.network.models.defaultData.AppData

/**
 * Optional AppData that defaults to null, plus a required portal_data string.
 */
data class SectionBgColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
