/*
 * Wraps one href string; Links keeps a list of these under `self`.
 */
package app.cyrotra.android.network.models.countries

data class Self(
    val href: String
)
