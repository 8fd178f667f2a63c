/*
 * Holds one metadata entry with an Int id and String key and value.
 */
package app.cyrotra.android.network.models.productDetail

data class MetaData(
    val id: Int,
    val key: String,
    val value: String
)
