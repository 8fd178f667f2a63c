/*
 * Holds the white-label add-on's status as a nullable Int.
 */
package app.cyrotra.android.network.models.defaultData

data class WhiteLabelFeature(
    val status: Int? = null
)
