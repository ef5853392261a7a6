/*
 * Adapter item that holds a grade tree and a lifecycle owner for one grade selection row.
 * PRESENTER_CREATOR ties this item type to GradeSelectViewItemCreator, which builds the view
 * holder from a view, and to GradeSelectViewItemLayoutId, which supplies the row layout.
 */
package com.fenrozo.business.practice.common.select;

import app.bookcatalog.GradeTree;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

import androidx.lifecycle.LifecycleOwner;

public final class GradeSelectViewItem extends AdapterItem {
    public static final ItemDelegate<GradeSelectViewItem> PRESENTER_CREATOR = ItemDelegate.factory.create(GradeSelectViewItemCreator.INSTANCE, GradeSelectViewItemLayoutId.INSTANCE);
    public final GradeTree data;
    public final LifecycleOwner lifecycleOwner;

    public GradeSelectViewItem(GradeTree gradeTree, LifecycleOwner lifecycleOwner) {
        this.data = gradeTree;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override // app.feed.presenter.AdapterItem
    public boolean isItemSame(Object obj) {
        // Never reports a match with another item, whatever is passed in.
        return false;
    }

    public final GradeTree getData() {
        return this.data;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }
}
