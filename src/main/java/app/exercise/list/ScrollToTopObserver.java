/*
 * Watches adapter insertions. When rows are inserted at the very top, it scrolls the fragment's
 * cached list to the first row so the new rows are visible.
 */
package app.exercise.list;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final ExerciseListFragment fragment;

    public ScrollToTopObserver(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    // Scrolls back to the first position when a change starts at position 0
    @Override
    public void onItemRangeInserted(int start, int count) {
        // Inserts that start elsewhere are ignored, for example a page appended at start 10.
        if (start == 0) {
            PagingRecyclerView recyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            // If the view or its layout manager is null, the scroll is skipped.
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }

    }
}
