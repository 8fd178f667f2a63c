/*
 * Pairs a code with a name, and each CountryDataItem keeps these in its states list.
 */
package app.cyrotra.android.network.models.countries

data class State(
    val code: String,
    val name: String
)
