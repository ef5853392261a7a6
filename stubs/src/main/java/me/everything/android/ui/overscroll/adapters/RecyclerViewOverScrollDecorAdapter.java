/*
 * Stand-in for overscroll-decor (not served by any registry here): me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter.
 */
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter for a horizontally scrolling RecyclerView. */
public class RecyclerViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {
    private final RecyclerView recyclerView;

    /**
     * Checks horizontal scrolling only; the library follows the layout manager's orientation,
     * vertical included.
     */
    public RecyclerViewOverScrollDecorAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return recyclerView;
    }

    @Override
    public boolean isInAbsoluteStart() {
        return !recyclerView.canScrollHorizontally(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return !recyclerView.canScrollHorizontally(1);
    }
}
