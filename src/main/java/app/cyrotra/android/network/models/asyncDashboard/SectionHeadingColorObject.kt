package app.cyrotra.android.network.models.asyncDashboard

import app.cyrotra.android.network.models.defaultData.AppData

/**
 * Unlike the other color objects in this package, app_data here is non-null with no default, so
 * every caller must pass it.
 */
data class SectionHeadingColorObject(
    val app_data: AppData,
    val portal_data: String
)
