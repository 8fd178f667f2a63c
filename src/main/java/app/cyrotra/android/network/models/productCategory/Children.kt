/*
 * Describes a tree node whose children list holds the same type, with each field bound to a Gson
 * snake_case key.
 */
package app.cyrotra.android.network.models.productCategory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only term_id is an Int, and every other scalar, parent, count and depth included, is a String.
 * The children list is nullable and defaults to null, so a leaf may hold null rather than an empty
 * list and any walk needs a null check. All fields are var, so nodes can be changed in place.
 */
data class Children(
    @Expose @SerializedName("term_id") var term_id: Int,
    @Expose @SerializedName("name") var name: String,
    @Expose @SerializedName("slug") var slug: String,
    @Expose @SerializedName("term_group") var term_group: String,
    @Expose @SerializedName("term_taxonomy_id") var term_taxonomy_id: String,
    @Expose @SerializedName("taxonomy") var taxonomy: String,
    @Expose @SerializedName("description") var description: String,
    @Expose @SerializedName("parent") var parent: String,
    @Expose @SerializedName("count") var count: String,
    @Expose @SerializedName("filter") var filter: String,
    @Expose @SerializedName("depth") var depth: String,
    @Expose @SerializedName("children") var children: List<Children>? = null
)
