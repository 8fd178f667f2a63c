/*
 * Supplies the host activity's default view model factory. Any view model built with it is created
 * at activity level, not fragment level.
 */
package checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
