/*
 * Adapter item that holds a board tree and a lifecycle owner for one board selection row.
 * PRESENTER_CREATOR ties this item type to BoardSelectViewItemCreator, which builds the view
 * holder from a view, and to BoardSelectViewItemLayoutId, which supplies the row layout.
 */
package com.fenrozo.business.practice.common.select;

import app.bookcatalog.BoardTree;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

import androidx.lifecycle.LifecycleOwner;

public final class BoardSelectViewItem extends AdapterItem {
    public static final ItemDelegate<BoardSelectViewItem> PRESENTER_CREATOR = ItemDelegate.factory.create(BoardSelectViewItemCreator.INSTANCE, BoardSelectViewItemLayoutId.INSTANCE);
    public final BoardTree data;
    public final LifecycleOwner lifecycleOwner;

    public BoardSelectViewItem(BoardTree boardTree, LifecycleOwner lifecycleOwner) {
        this.data = boardTree;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override // app.feed.presenter.AdapterItem
    public boolean isItemSame(Object obj) {
        // Never reports a match with another item, whatever is passed in.
        return false;
    }

    public final BoardTree getData() {
        return this.data;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }
}
