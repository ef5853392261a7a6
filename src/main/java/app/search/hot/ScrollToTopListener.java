/*
 * Adapter data observer that keeps the hot-question list at its top. When items are inserted at
 * position 0, it scrolls the fragment's RecyclerView back to the first position. Insertions at any
 * other position are ignored, and a missing RecyclerView or layout manager makes it do nothing.
 */
package app.search.hot;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

/**
 * 列表头监听器
 */
public final class ScrollToTopListener extends RecyclerView.AdapterDataObserver {
    public final TopQuestionFragment fragment;

    public ScrollToTopListener(TopQuestionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        if (positionStart == 0) {
            RecyclerView recyclerView = (RecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }
    }
}
