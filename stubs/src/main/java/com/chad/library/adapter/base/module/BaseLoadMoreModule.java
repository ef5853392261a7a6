/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry here): com.chad.library.adapter.base.module.BaseLoadMoreModule (the parts the code touches).
 */
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Load-more state of an adapter. */
public class BaseLoadMoreModule {
    public final BaseQuickAdapter<?, ?> baseQuickAdapter;
    public boolean mNextLoadEnable;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.baseQuickAdapter = adapter;
    }

    /** Whether the list fills the screen: not all of its items are completely visible at once. */
    public boolean isFullScreen(LinearLayoutManager layoutManager) {
        return layoutManager.findLastCompletelyVisibleItemPosition() + 1 != baseQuickAdapter.getItemCount()
                || layoutManager.findFirstCompletelyVisibleItemPosition() != 0;
    }

    /** The largest of the positions, or -1 for none. */
    public int getTheBiggestNumber(int[] numbers) {
        int biggest = -1;
        if (numbers != null) {
            for (int n : numbers) {
                biggest = Math.max(biggest, n);
            }
        }
        return biggest;
    }
}
