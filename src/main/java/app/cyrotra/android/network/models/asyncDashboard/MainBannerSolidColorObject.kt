/*
 * Same shape: app_data may be omitted and becomes null, but portal_data must be given.
 */
package app.cyrotra.android.network.models.asyncDashboard

import app.cyrotra.android.network.models.defaultData.AppData

data class MainBannerSolidColorObject(
    val app_data: AppData? = null,
    val portal_data: String
)
