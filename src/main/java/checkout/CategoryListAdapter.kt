/*
 * A RecyclerView adapter that holds a list and a failure flag. submit clears the flag, and
 * setLoadFailed replaces every row with one message row.
 */
package checkout

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cyrotra.android.R
import model.CategoryItem

/**
 * The rows of a list of CategoryItems: one title each, or one message once loading has failed.
 */
class CategoryListAdapter : RecyclerView.Adapter<CategoryListAdapter.Row>() {
    private var items = ArrayList<CategoryItem>()
    private var loadFailed = false

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submit(list: ArrayList<CategoryItem>) {
        /**
         * Keeps the caller's list itself, not a copy, so later changes to it reach the rows only
         * after another notify.
         */
        items = list
        loadFailed = false
        notifyDataSetChanged()
    }

    fun setLoadFailed(failed: Boolean) {
        loadFailed = failed
        notifyDataSetChanged()
    }

    /**
     * On failure the count is 1 even when items is empty, so the message row still shows.
     */
    override fun getItemCount() = if (loadFailed) 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: Row, position: Int) {
        // When loading has failed, position is always 0 and items is never read.
        holder.text.text = if (loadFailed) holder.text.context.getString(R.string.pages_load_failed) else items[position].title
    }
}
