/*
 * Requests the effective rewards discount for a model using the caller's auth token and publishes
 * the Resource-wrapped result to effectiveDiscountData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.cyrotra.android.network.models.rewards.EffectiveRewardsDiscountModel
import base.BaseRepository
import kotlinx.coroutines.launch

fun RewardsViewModel.getEffectiveDiscount(
        authToken: String,
        effectiveRewardsDiscountModel: EffectiveRewardsDiscountModel
) {
    viewModelScope.launch {
        // Each call launches its own request, so with overlapping calls the one that finishes last
        // sets the value.
        effectiveDiscountData.value = BaseRepository.safeApiCall {
            repository.effectiveDiscountCall(
                    authToken = authToken,
                    effectiveRewardsDiscountModel = effectiveRewardsDiscountModel
            )
        }
    }
}
