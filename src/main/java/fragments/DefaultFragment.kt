/*
 * Observes the home view model's dashboard result and rebuilds a column of text rows from it, and
 * starts the dashboard fetch when no result exists yet.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.cyrotra.android.R
import logging.AppLogger
import util.Resource
import viewmodel.HomeViewModel
import viewmodel.ViewModelFactory
import viewmodel.getAsyncDashboard

/**
 * The home screen: the label of each enabled dashboard section, in the dashboard's order.
 */
class DefaultFragment : Fragment(R.layout.fragment_default) {

    private val homeViewModel: HomeViewModel by viewModels { ViewModelFactory(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sections = view.findViewById<LinearLayout>(R.id.ll_sections)
        // Every result clears the rows first, so a repeated success never duplicates labels and an
        // error leaves the column empty.
        homeViewModel.dashboardData.observe(viewLifecycleOwner) { result ->
            sections.removeAllViews()
            if (result is Resource.Success) {
                // A null list counts as empty, and items whose enable is anything but 1 are
                // skipped.
                result.value.orEmpty().filter { it.enable == 1 }.forEach { item ->
                    sections.addView(TextView(requireContext()).apply { text = item.label })
                }
            } else {
                AppLogger.log("DefaultFragment", "dashboard not loaded: $result")
            }
        }
        // Fetching only when nothing has been published lets a recreated view reuse the stored
        // result instead of calling the API again.
        if (homeViewModel.dashboardData.value == null) homeViewModel.getAsyncDashboard()
    }
}
