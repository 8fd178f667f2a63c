package app.cyrotra.android.network.models.defaultData

/**
 * One gradient stop as the server sends it: a hex colour and its alpha.
 */
data class ColorItem(
    val hex: String? = null,
    val alpha: Float? = null
)
