/*
 * Stores one key, label and value together, all as required non-null strings.
 */
package app.cyrotra.android.network.models.postsData

data class AmsAcf(
    val key: String,
    val label: String,
    val value: String
)
