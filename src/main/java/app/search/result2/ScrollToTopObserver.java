/*
 * Adapter observer that scrolls SolutionListFragment's list (view zk) back to its first row
 * whenever items are inserted at position 0. The fragment registers it in onActivityCreated and
 * removes it in onDestroyView.
 */
package app.search.result2;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final /* synthetic */ SolutionListFragment this$0;

    public ScrollToTopObserver(SolutionListFragment solutionListFragment) {
        this.this$0 = solutionListFragment;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView.LayoutManager layoutManager;
        // Insertions further down, for example at positionStart 5, do not move the list.
        if (positionStart == 0) {
            RecyclerView recyclerView = (RecyclerView) this.this$0._$_findCachedViewById(R.id.zk);
            // The view lookup is null when the fragment has no view, and a RecyclerView may have
            // no layout manager yet. Either case is skipped.
            if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }
}
