/*
 * Wraps one `MsgListEntity` as a list adapter item. `PRESENTER_CREATOR` builds a `MsgViewHolder`
 * for each row and passes it whatever callback `Companion.setCallback` last registered. The
 * callback is held in one static weak reference shared by all items. If it was never set or has
 * been garbage-collected, new holders receive null.
 */
package com.fenrozo.business.msgcenter.list.vh;

import android.view.View;
import android.view.ViewGroup;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.message.db.MsgListEntity;
import app.msgcenter.list.holder.MsgViewHolder;
import app.homework.solve.R;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MsgViewItem extends AdapterItem {
    public static final Companion companion = new Companion(null);
    public final MsgListEntity model;

    /**
     * Being weak, this does not keep the callback alive; whoever registers it must hold its own
     * strong reference.
     */
    public static WeakReference<Callback> callbackRef;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Replaces any earlier callback; holders already created keep the callback they were
         * given.
         */
        public final void setCallback(Callback callback) {
            callbackRef = new WeakReference<>(callback);
        }
    }

    /** Told of taps and long presses on a message row, with its position and entity. */
    public interface Callback {
        void onItemClick(int index, MsgListEntity data);

        void onItemLongClick(int index, MsgListEntity data);
    }

    public MsgViewItem(MsgListEntity msgListEntity) {
        this.model = msgListEntity;
    }

    public final MsgListEntity getModel() {
        return this.model;
    }

    @Override
    public Object getChangePayload(AdapterItem adapterItem) {
        // Returning null supplies no partial-update payload for a changed row.
        return null;
    }

    @Override
    public boolean isItemSame(Object obj) {
        if (obj != null && obj instanceof MsgViewItem) {
            return Intrinsics.areEqual(((MsgViewItem) obj).model, this.model);
        }
        return false;
    }

    public static final ItemDelegate<MsgViewItem> PRESENTER_CREATOR = new ItemDelegate<MsgViewItem>() {
        @Override
        public BaseViewHolder2<MsgViewItem> createViewHolder(final View view) {
            // The callback is read at holder creation, so it can be null here if it was never set
            // or has been collected.
            return new MsgViewHolder(view, callbackRef != null ? callbackRef.get() : null);
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public int getCount() {
            return R.layout.fs;
        }
    };
}
