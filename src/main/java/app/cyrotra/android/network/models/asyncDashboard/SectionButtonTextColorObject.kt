package app.cyrotra.android.network.models.asyncDashboard

import app.cyrotra.android.network.models.defaultData.AppData

/**
 * app_data may be left out as null, while portal_data must always be supplied.
 */
data class SectionButtonTextColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
