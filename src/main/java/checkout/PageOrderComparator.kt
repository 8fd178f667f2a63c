/*
 * Sorts pages ascending by menu_order, so a page with 1 comes before one with 3; ties compare as
 * 0.
 */
package checkout

import app.cyrotra.android.network.models.pageDetailResponse.PageDetailResponseItem

/**
 * Orders pages by their menu_order, as the site arranges them.
 */
class PageOrderComparator : Comparator<PageDetailResponseItem> {
    override fun compare(a: PageDetailResponseItem, b: PageDetailResponseItem) = a.menu_order.compareTo(b.menu_order)
}
