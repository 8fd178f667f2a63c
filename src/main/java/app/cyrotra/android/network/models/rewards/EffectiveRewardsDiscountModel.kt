package app.cyrotra.android.network.models.rewards

/**
 * The points the customer wants to redeem.
 */
data class EffectiveRewardsDiscountModel(
    val points: Int = 0
)
