/*
 * Any view model class can be made here if its constructor fits.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.ApiRepository

/**
 * Makes the app's view models on one ApiRepository(context), e.g.
 * `val home: HomeViewModel by viewModels { ViewModelFactory(requireContext()) }`.
 */
class ViewModelFactory(context: Context) : ViewModelProvider.Factory {
    /**
     * One repository per factory, shared by every view model this factory creates.
     */
    private val repository = ApiRepository(context)

    /**
     * Reflection needs a public constructor taking exactly one ApiRepository. Any other view model
     * fails with NoSuchMethodException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(ApiRepository::class.java).newInstance(repository) as T
}
