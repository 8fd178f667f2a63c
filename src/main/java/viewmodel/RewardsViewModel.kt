/*
 * Both fields hold RewardsData, matching the replies of ApiService.effectiveDiscount and
 * pointsAndRewards.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cyrotra.android.network.models.rewards.RewardsData
import repository.ApiRepository
import util.Resource

/**
 * The latest reward points and the discount asked for.
 */
class RewardsViewModel(val repository: ApiRepository) : ViewModel() {
    val effectiveDiscountData = MutableLiveData<Resource<RewardsData?>>()
    val pointsAndRewardsData = MutableLiveData<Resource<RewardsData?>>()
}
