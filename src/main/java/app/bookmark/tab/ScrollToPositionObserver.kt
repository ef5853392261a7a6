/*
 * Brings the selected tab position into view in the horizontal tab list whenever the selected
 * index changes.
 */
package app.bookmark.tab

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homework.solve.R

class ScrollToPositionObserver<T : Int>(private val fragment: BookmarkTabFragment) : Observer<T> {
    override fun onChanged(position: T) {
        val firstVisiblePosition = (fragment.requireView().findViewById<RecyclerView>(R.id.zt).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisiblePosition = (fragment.requireView().findViewById<RecyclerView>(R.id.zt).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Positions at or before the first visible one, or beyond the last visible one, are
        // scrolled to directly.
        if (position <= firstVisiblePosition || position > lastVisiblePosition) {
            fragment.requireView().findViewById<RecyclerView>(R.id.zt).scrollToPosition(position)
        } else {
            // Child views are indexed from the first visible item, so a first position of 3 and a
            // target of 5 use child 2; that child's top offset is the scroll amount.
            val top = fragment.requireView().findViewById<RecyclerView>(R.id.zt).getChildAt(position - firstVisiblePosition).top
            fragment.requireView().findViewById<RecyclerView>(R.id.zt).scrollBy(0, top)
        }
        // Runs in every case, after either branch above.
        fragment.requireView().findViewById<RecyclerView>(R.id.zt)?.scrollToPosition(position)
    }
}
