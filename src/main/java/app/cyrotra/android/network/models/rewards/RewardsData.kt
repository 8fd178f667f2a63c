package app.cyrotra.android.network.models.rewards

/**
 * Reward points and the discount they are worth.
 */
data class RewardsData(
    val points: Int? = null,
    val discount: String? = null
)
