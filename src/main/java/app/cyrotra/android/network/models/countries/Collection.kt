/*
 * Wraps one href string; Links keeps a list of these under `collection`.
 */
package app.cyrotra.android.network.models.countries

data class Collection(
    val href: String
)
