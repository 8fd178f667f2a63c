/*
 * The outer nullable type lets the field be reset to null, and observers receive that null as
 * well.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cyrotra.android.network.models.userProfile.AuthCookies
import repository.ApiRepository
import util.Resource

/**
 * The latest sign-in result; set back to null right after each one.
 */
class LoginViewModel(val repository: ApiRepository) : ViewModel() {
    val userAuthCookies = MutableLiveData<Resource<AuthCookies?>?>()
}
