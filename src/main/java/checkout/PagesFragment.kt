/*
 * Shows the site's pages in a vertical RecyclerView. onCreateView inflates the layout and keeps
 * the progress bar and adapter in a Binding. onViewCreated observes pagesLiveData with a
 * PagesObserver, then loads the pages once per view and wraps the outcome as a PagesResult for the
 * observer to draw.
 */
package checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cyrotra.android.R
import app.cyrotra.android.network.models.pageDetailResponse.PageDetailResponseItem
import base.BaseRepository
import kotlinx.coroutines.launch
import repository.ApiRepository
import result.PagesResult
import util.Resource

/**
 * The site's pages, loaded from the server and listed in their menu order.
 */
class PagesFragment : Fragment() {
    val pages = ArrayList<PageDetailResponseItem>()
    /**
     * Null until the first load finishes.
     */
    val pagesLiveData = MutableLiveData<PagesResult?>()
    private lateinit var binding: Binding

    class Binding(val progressBar: View, val adapter: CategoryListAdapter)

    /**
     * Calling this before onCreateView has run throws, since binding is lateinit.
     */
    fun binding() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pages, container, false)
        binding = Binding(view.findViewById(R.id.pb_pages), CategoryListAdapter())
        view.findViewById<RecyclerView>(R.id.rv_pages).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = binding.adapter
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pagesLiveData.observe(viewLifecycleOwner, PagesObserver(this))
        val repository = ApiRepository(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // Anything but a Success, such as an error from safeApiCall, becomes a Failure that
            // asks for the error to be shown.
            pagesLiveData.value = when (val result = BaseRepository.safeApiCall { repository.pagesCall() }) {
                is Resource.Success -> PagesResult.Success(result.value)
                else -> PagesResult.Failure(showError = true)
            }
        }
    }
}
