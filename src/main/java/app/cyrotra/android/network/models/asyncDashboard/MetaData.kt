/*
 * Holds one entry with an id and a key, whose value is typed Any, so readers must check its type
 * before use.
 */
package app.cyrotra.android.network.models.asyncDashboard

data class MetaData(
    val id: Int,
    val key: String,
    val value: Any
)
