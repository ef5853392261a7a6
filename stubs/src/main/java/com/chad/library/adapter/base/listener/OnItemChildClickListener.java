/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry here): com.chad.library.adapter.base.listener.OnItemChildClickListener.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told of a click on a registered child view of an item (position within the data). */
public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
