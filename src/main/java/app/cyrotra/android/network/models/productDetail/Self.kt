/*
 * Wraps a single href string; Links keeps a list of these.
 */
package app.cyrotra.android.network.models.productDetail

data class Self(
    val href: String
)
