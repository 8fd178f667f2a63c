/*
 * Starts the default-data request from onCreate in the fragment's lifecycle scope once the
 * activity has set its splash content; a Success is applied to the theme and swaps the splash for
 * the home fragment, while anything else is only logged.
 */
package fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withStarted
import app.cyrotra.android.base.BaseActivity
import app.cyrotra.android.ui.activities.MainActivity
import app.theme.ThemeManager
import base.BaseRepository
import kotlinx.coroutines.launch
import logging.AppLogger
import network.ApiService
import repository.DefaultDataCall
import repository.SplashRepository
import util.Resource

/**
 * The launch screen: the activity's splash shows while the default data loads. Once the theme has it,
 * the activity opens the home screen; a failed load stays here and is logged.
 */
class LaunchFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be MainActivity; any other host makes this cast throw ClassCastException.
        val main = requireActivity() as MainActivity
        val repository = SplashRepository(requireContext())
        // The coroutine belongs to this fragment's lifecycle, so destroying the fragment cancels
        // the request and every later step.
        lifecycleScope.launch {
            // A fragment restored by a recreated activity is created before the activity has found its views.
            main.lifecycle.withCreated { main.splashView.setContent { main.SplashContent() } }
            // Only a Resource.Success leads on; an error or any other state ends at the log line
            // below.
            val result = BaseRepository.safeApiCall { DefaultDataCall(repository, ApiService.defaultDataUrl)() }
            if (result is Resource.Success) {
                // The home screen opens while the activity is started, not after it saved its state.
                main.lifecycle.withStarted {
                    // The application's configuration is the system's: DEFAULT follows it.
                    ThemeManager.applyDefaultData(result.value, main.applicationContext)
                    // The splash views are hidden and disposed before the activity is asked to
                    // show the home fragment.
                    main.imagesGroup.visibility = View.GONE
                    main.splashView.disposeComposition()
                    (activity as BaseActivity).showDefaultFragment()
                }
            } else {
                // No retry follows, so the splash stays until this fragment is created again.
                AppLogger.log("LaunchFragment", "default data not loaded: $result")
            }
        }
    }
}
