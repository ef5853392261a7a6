/*
 * Wraps a DocumentGroupEntity as one adapter list item and supplies the delegate that builds its
 * JalraViaViewHolder from the layout R.layout.ce. Companion.setCallback stores a single Callback
 * in a static weak reference that every item shares. Each view holder created afterwards receives
 * whatever callback that reference still holds at that moment. Two items count as the same when
 * they wrap equal entities.
 */
package com.fenrozo.business.document.group.vh;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import jalravia.viewholder.JalraViaViewHolder;
import app.pdf.data.DocumentGroupEntity;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class JalraViaContentViewItem extends AdapterItem {
    public static final Companion Companion = new Companion(null);
    public static final ItemDelegate<JalraViaContentViewItem> PRESENTER_CREATOR = new ItemDelegate<JalraViaContentViewItem>() {
        @Override
        public BaseViewHolder2<JalraViaContentViewItem> createViewHolder(View view) {
            // The callback is read when the holder is created, so setCallback has to run before
            // holders are built; if it was never set or has been garbage-collected, the holder
            // gets null.
            WeakReference<Callback> ref = callbackRef;
            return new JalraViaViewHolder(view, ref != null ? ref.get() : null);
        }

        @Override
        public int getCount() {
            // Returns the layout resource id that this item type's view is built from, not a
            // count.
            return R.layout.ce;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }
    };
    public static WeakReference<Callback> callbackRef;
    public final DocumentGroupEntity item;

    public JalraViaContentViewItem(DocumentGroupEntity item) {
        this.item = item;
    }

    public final DocumentGroupEntity getItem() {
        return item;
    }

    @Override
    public Object getChangePayload(AdapterItem adapterItem) {
        return null;
    }

    @Override
    public boolean isItemSame(Object obj) {
        if (obj == null) {
            return false;
        }
        // An object of another type is turned into null, so the cast below cannot throw and the
        // check ends in false.
        if (!(obj instanceof JalraViaContentViewItem)) {
            obj = null;
        }
        JalraViaContentViewItem jalraViaContentViewItem = (JalraViaContentViewItem) obj;
        // Sameness is decided by areEqual on the wrapped entities, which also counts two null
        // entities as equal.
        return jalraViaContentViewItem != null && Intrinsics.areEqual(jalraViaContentViewItem.item, item);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void setCallback(Callback callback) {
            // Each call replaces the shared reference for all items. Because the reference is
            // weak, it does not keep the callback alive, so the caller must hold its own strong
            // reference.
            JalraViaContentViewItem.callbackRef = new WeakReference<>(callback);
        }
    }

    public interface Callback {
    }
}
