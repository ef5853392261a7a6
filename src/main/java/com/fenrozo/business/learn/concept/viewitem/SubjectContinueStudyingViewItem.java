/*
 * Wraps one PB_Learning_In$ObdaLia with a click callback and a checked-change callback as an
 * adapter row drawn with R.layout.ec through SubjectContinueStudyingViewHolder. Two rows are the
 * same item only when equals() holds and the video's lastWatchAt matches. A change between rows of
 * this type carries a fresh payload.
 */
package com.fenrozo.business.learn.concept.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.concept.home.SubjectContinueStudyingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectContinueStudyingViewItem extends AdapterItem {
    /**
     * getCount gives the layout resource id, and createViewHolder binds the given view to a new
     * SubjectContinueStudyingViewHolder.
     */
    public static final ItemDelegate<SubjectContinueStudyingViewItem> PRESENTER_CREATOR = new ItemDelegate<SubjectContinueStudyingViewItem>() {
        @Override
        public int getCount() {
            return R.layout.ec;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<SubjectContinueStudyingViewItem> createViewHolder(View view) {
            return new SubjectContinueStudyingViewHolder(view);
        }
    };
    public final PB_Learning_In$ObdaLia obdaLia;
    public final Function0<Unit> onClick;
    public final Function1<Boolean, Unit> onCheckedChange;

    @Override
    public boolean isItemSame(Object obj) {
        SubjectContinueStudyingViewItem other = (SubjectContinueStudyingViewItem) (!(obj instanceof SubjectContinueStudyingViewItem) ? null : obj);
        // Needs equals() and the same obdaLia.lastWatchAt. Any other type is never the same
        // item.
        return other != null && Intrinsics.areEqual(other, this) && other.obdaLia.lastWatchAt == this.obdaLia.lastWatchAt;
    }

    public SubjectContinueStudyingViewItem(PB_Learning_In$ObdaLia obdaLia, Function0<Unit> onClick, Function1<? super Boolean, Unit> onCheckedChange) {
        this.obdaLia = obdaLia;
        this.onClick = onClick;
        // The unchecked cast narrows Function1<? super Boolean, Unit>. Any such function accepts a
        // Boolean, so calls through the field stay valid.
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
    }

    public final PB_Learning_In$ObdaLia getObdaLia() {
        return this.obdaLia;
    }

    public final Function1<Boolean, Unit> getOnCheckedChange() {
        return this.onCheckedChange;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public Object getChangePayload(AdapterItem adapterItem) {
        // Setting the parameter to null for any other type lets the single null check below cover
        // both a foreign type and a null argument.
        if (!(adapterItem instanceof SubjectContinueStudyingViewItem)) {
            adapterItem = null;
        }
        if (((SubjectContinueStudyingViewItem) adapterItem) != null) {
            // A new Object each time, so two payloads never compare equal.
            return new Object();
        }
        return null;
    }
}
