/*
 * Holds the offline-mode switch from the theme as a nullable Int.
 */
package app.cyrotra.android.network.models.defaultData

data class GeneralSettings(
    val enable_offline_mode: Int? = null
)
