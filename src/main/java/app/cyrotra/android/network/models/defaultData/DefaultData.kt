package app.cyrotra.android.network.models.defaultData

/**
 * The app's default data; only its theme is read.
 */
data class DefaultData(
    val theme: Theme? = null
)
