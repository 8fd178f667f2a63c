/*
 * Launches a coroutine that fetches custom categories for a locale and publishes the wrapped
 * result to customCategoriesData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch

fun CategoryViewModel.getCustomCategories(locale:String) {
    viewModelScope.launch {
        customCategoriesData.value = BaseRepository.safeApiCall {
            repository.customCategoriesCall(locale = locale)
        }
    }
}
