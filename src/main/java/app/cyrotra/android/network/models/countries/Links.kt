/*
 * Groups the `collection` and `self` lists, each of whose entries carries only an href.
 */
package app.cyrotra.android.network.models.countries

data class Links(
    val collection: List<Collection>,
    val self: List<Self>
)
