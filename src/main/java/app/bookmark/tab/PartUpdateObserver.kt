/*
 * Pushes each new item list from the tab view model into the tab strip's adapter as a partial
 * update.
 */
package app.bookmark.tab

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.feed.presenter.AdapterItem
import app.feed.presenter.MutableListAdapter
import app.feed.presenter.UpdateType
import app.homework.solve.R

class PartUpdateObserver<T : List<AdapterItem>>(private val fragment: BookmarkTabFragment) : Observer<T> {
    /**
     * The cast assumes the adapter set in onViewCreated.
     */
    override fun onChanged(items: T) {
        (fragment.requireView().findViewById<RecyclerView>(R.id.zt).adapter as MutableListAdapter).updateList(items, UpdateType.PartUpdate)
    }
}
