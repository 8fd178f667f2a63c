package app.cyrotra.android.network.models.postDetailResponse

import com.google.gson.annotations.SerializedName

/**
 * The post's embedded terms, one list per taxonomy.
 */
data class Embedded(
    @SerializedName("wp:term") val wp_term: List<List<WpTerm>>? = null
)
