/*
 * The class only holds the repository and two LiveData fields, and nothing here writes to them.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cyrotra.android.network.models.productCategory.Children
import repository.ApiRepository
import util.Resource

/**
 * The latest blog and product category trees.
 */
class CategoryViewModel(val repository: ApiRepository) : ViewModel() {
    /**
     * A Success may carry a null list.
     */
    val blogCategoriesData = MutableLiveData<Resource<ArrayList<Children>?>>()
    val customCategoriesData = MutableLiveData<Resource<ArrayList<Children>?>>()
}
