package app.cyrotra.android.network.models.defaultData

/**
 * Header and button colour data have the shape of AppData.
 */
typealias AppDataHeader = AppData
