/*
 * Describes one country by code and name, with its State list and Links.
 */
package app.cyrotra.android.network.models.countries

data class CountryDataItem(
    val _links: Links,
    val code: String,
    val name: String,
    val states: ArrayList<State>
)
