/*
 * Launching in viewModelScope cancels the fetch when the view model is cleared, and the value is
 * set on the main thread.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch
import network.ApiService
import repository.AsyncDashboardCall

/**
 * Each result replaces dashboardData.
 */
fun HomeViewModel.getAsyncDashboard() {
    viewModelScope.launch {
        dashboardData.value = BaseRepository.safeApiCall {
            AsyncDashboardCall(repository, ApiService.dashboardUrl)()
        }
    }
}
