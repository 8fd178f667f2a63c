/*
 * Holds one product image's names, dates and URL strings, plus a selection flag.
 */
package app.cyrotra.android.network.models.productDetail

/**
 * isSelected is mutable, defaults to false, and counts in generated equals.
 */
data class Image(
    val alt: String,
    val date_created: String,
    val date_created_gmt: String,
    val date_modified: String,
    val date_modified_gmt: String,
    val id: Int,
    val medium: String,
    val name: String,
    val src: String,
    val thumbnail: String,
    var isSelected: Boolean = false
)
