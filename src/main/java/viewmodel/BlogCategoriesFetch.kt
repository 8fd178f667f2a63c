/*
 * Fetches blog categories for a locale and publishes the wrapped result to blogCategoriesData.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseRepository
import kotlinx.coroutines.launch

fun CategoryViewModel.getBlogCategories(locale:String) {
    viewModelScope.launch {
        blogCategoriesData.value = BaseRepository.safeApiCall {
            repository.blogCategoriesCall(locale = locale)
        }
    }
}
