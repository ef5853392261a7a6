/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry here): com.chad.library.adapter.base.listener.OnItemClickListener.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told of a click on an item (position within the data). */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
