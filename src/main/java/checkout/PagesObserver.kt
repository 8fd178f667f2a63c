/*
 * Reacts to each pages result by hiding the progress bar on the given PagesFragment. It then
 * either fills the fragment's list or flags a load failure.
 */
package checkout

import androidx.lifecycle.Observer
import android.view.View
import model.CategoryItem
import result.PagesResult

class PagesObserver(private val viewModel: PagesFragment) : Observer<PagesResult?> {
    override fun onChanged(result: PagesResult?) {
        // A null result is ignored entirely, so the progress bar stays as it was.
        result?.let {
            with(viewModel) {
                binding().progressBar.visibility = View.GONE
                when (it) {
                    is PagesResult.Success -> {
                        val pageList = it.pages
                        // sortWith sorts the result's own list in place. Lists of zero or one item
                        // skip the sort.
                        if (pageList.size > 1) {
                            pageList.sortWith(PageOrderComparator())
                        }
                        // The pages collection keeps every batch received so far, while the
                        // adapter below gets only this batch.
                        pages.addAll(pageList)

                        val categoryList = ArrayList<CategoryItem>()
                        for (data in pageList) {
                            val catItem = CategoryItem()
                            catItem.title = data.title?.rendered
                            catItem.id = data.id.toString()
                            catItem.parent = data.parent.toString()
                            categoryList.add(catItem)
                        }
                        binding().adapter.submit(categoryList)
                    }

                    is PagesResult.Failure -> {
                        // When showError is false, the failure leaves the adapter unchanged.
                        if (it.showError) {
                            binding().adapter.setLoadFailed(true);
                        }
                    }
                }
            }
        }
    }
}
