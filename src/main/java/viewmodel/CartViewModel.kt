/*
 * Holds cart-related observable state: country data, cart verification results and rewards data,
 * each wrapped in Resource and filled by extension functions such as verifyCartItems.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cyrotra.android.network.models.cart.VerifyCartItemsResponse
import app.cyrotra.android.network.models.countries.CountryData
import app.cyrotra.android.network.models.rewards.RewardsData
import repository.CartRepository
import util.Resource

class CartViewModel(val repository: CartRepository): ViewModel() {
    val countryData= MutableLiveData<Resource<CountryData?>>()
    val verifyResult = MutableLiveData<Resource<VerifyCartItemsResponse?>>()
    val rewardsData = MutableLiveData<Resource<RewardsData?>>()
}
