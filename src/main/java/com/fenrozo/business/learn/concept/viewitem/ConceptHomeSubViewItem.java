/*
 * Wraps one ObdaLiaEntity and two callbacks as an adapter row. A static delegate ties the row to
 * the R.layout.e9 layout and to ConceptHomeSubViewHolder. The list compares rows through
 * isItemSame and isContentSame, both built on equals(), and asks getChangePayload for a payload
 * when a row of this type changes.
 */
package com.fenrozo.business.learn.concept.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.obdalia.ObdaLiaEntity;
import app.concept.home.ConceptHomeSubViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * List row for one ObdaLiaEntity together with its click callback and its checked-change
 * callback.
 */
public final class ConceptHomeSubViewItem extends AdapterItem {
    /**
     * Shared by every row of this type: getCount hands back a layout resource id rather than a
     * count, and createViewHolder binds the supplied view to a new ConceptHomeSubViewHolder.
     */
    public static final ItemDelegate<ConceptHomeSubViewItem> PRESENTER_CREATOR = new ItemDelegate<ConceptHomeSubViewItem>() {
        @Override
        public int getCount() {
            return R.layout.e9;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<ConceptHomeSubViewItem> createViewHolder(View view) {
            return new ConceptHomeSubViewHolder(view);
        }
    };
    public final ObdaLiaEntity item;
    public final Function0<Unit> onClick;
    public final Function1<Boolean, Unit> onCheckedChange;

    @Override
    public boolean isContentSame(Object obj) {
        ConceptHomeSubViewItem other = (ConceptHomeSubViewItem) (!(obj instanceof ConceptHomeSubViewItem) ? null : obj);
        // Delegates entirely to equals(). This class declares no equals of its own, so the outcome
        // rests on what it inherits.
        return other != null && Intrinsics.areEqual(other, this);
    }

    @Override
    public boolean isItemSame(Object obj) {
        ConceptHomeSubViewItem other = (ConceptHomeSubViewItem) (!(obj instanceof ConceptHomeSubViewItem) ? null : obj);
        // Stricter than isContentSame: even when equals() holds, a differing item.lastWatchAt, say
        // 1000 against 2000, makes the two rows different items.
        return other != null && Intrinsics.areEqual(other, this) && other.item.lastWatchAt == this.item.lastWatchAt;
    }

    public ConceptHomeSubViewItem(ObdaLiaEntity item, Function0<Unit> onClick, Function1<? super Boolean, Unit> onCheckedChange) {
        this.item = item;
        this.onClick = onClick;
        // The cast drops the wildcard. A callback that accepts any supertype of Boolean also
        // accepts a Boolean, so calls through the narrower field type stay valid.
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
    }

    public final ObdaLiaEntity getItem() {
        return this.item;
    }

    public final Function1<Boolean, Unit> getOnCheckedChange() {
        return this.onCheckedChange;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public Object getChangePayload(AdapterItem adapterItem) {
        if (adapterItem instanceof ConceptHomeSubViewItem) {
            // Builds a fresh Object on each call, so no two payloads compare equal; any other item
            // type gets null.
            return new Object();
        }
        return null;
    }
}
