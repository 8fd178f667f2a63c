/*
 * Fetches points and rewards with the given auth token and publishes the Resource-wrapped result
 * to pointsAndRewardsData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch

fun RewardsViewModel.getPointsAndRewards(authToken: String) {
    viewModelScope.launch {
        pointsAndRewardsData.value = BaseRepository.safeApiCall {
            repository.pointsAndRewardsCall(authToken = authToken)
        }
    }
}
