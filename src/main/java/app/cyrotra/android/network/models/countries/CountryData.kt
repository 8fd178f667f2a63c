/*
 * Gives a named type to a mutable list of CountryDataItem entries, adding no members of its own.
 */
package app.cyrotra.android.network.models.countries

class CountryData : ArrayList<CountryDataItem>()
