/*
 * Being sealed, a when over PagesResult is exhaustive with just Success and Failure.
 */
package result

import app.cyrotra.android.network.models.pageDetailResponse.PageDetailResponseItem

/**
 * The outcome of loading the site's pages: the pages, or a failure that may be shown.
 */
sealed class PagesResult {
    class Success(val pages: ArrayList<PageDetailResponseItem>) : PagesResult()
    class Failure(val showError: Boolean) : PagesResult()
}
