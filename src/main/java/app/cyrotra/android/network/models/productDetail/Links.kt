/*
 * Groups lists of Self entries and countries-package Collection items for one resource.
 */
package app.cyrotra.android.network.models.productDetail

import app.cyrotra.android.network.models.countries.Collection

data class Links(
    val collection: List<Collection>,
    val self: List<Self>
)
