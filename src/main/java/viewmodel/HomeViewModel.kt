/*
 * Holds home-related observable state as LiveData fields of Resource, written by extension
 * functions in this package; for example, wishList stores its outcome in wishListIds.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cyrotra.android.network.models.asyncDashboard.DashboardData
import app.cyrotra.android.network.models.order.CreateOrderResponse
import app.cyrotra.android.network.models.userProfile.UserProfileData
import okhttp3.ResponseBody
import repository.HomeRepository
import util.Resource

class HomeViewModel(val repository: HomeRepository) : ViewModel() {

    val dashboardData = MutableLiveData<Resource<DashboardData?>>()
    val userProfileData = MutableLiveData<Resource<UserProfileData?>>()
    val wishListIds = MutableLiveData<Resource<ArrayList<String>?>>()
    val recentProductIds = MutableLiveData<Resource<ArrayList<String>?>>()
    val createOrderResult = MutableLiveData<Resource<CreateOrderResponse?>>()
    /**
     * Carries a raw ResponseBody rather than a parsed model, so observers must read the body
     * themselves.
     */
    val statusData = MutableLiveData<Resource<ResponseBody?>>()

}
