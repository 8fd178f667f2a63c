/*
 * Pairs an optional AppData, which defaults to null, with a required portal_data string.
 */
package app.cyrotra.android.network.models.asyncDashboard

import app.cyrotra.android.network.models.defaultData.AppData

data class MainBannerFontColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
