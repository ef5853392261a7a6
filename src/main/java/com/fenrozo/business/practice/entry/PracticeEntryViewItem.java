/*
 * Wraps one practice subject, stored as its raw number, together with the action its card runs.
 * The delegate supplies the card layout and a PracticeEntryViewHolder. getSubject turns the number
 * into the proto enum. Cards count as the same item when their subject numbers match.
 */
package com.fenrozo.business.practice.entry;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;
import app.practice.entry.PracticeEntryViewHolder;

import com.welsato.h.model_comm.proto.Model_Common$EnumSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Entry card of one practice subject; a tap opens that subject.
 */
public final class PracticeEntryViewItem extends AdapterItem {
    public static final ItemDelegate<PracticeEntryViewItem> PRESENTER_CREATOR = new ItemDelegate<PracticeEntryViewItem>() {
        @Override
        public int getCount() {
            return R.layout.item_practice_entry;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public BaseViewHolder2<PracticeEntryViewItem> createViewHolder(View view) {
            // The raw cast lets PracticeEntryViewHolder be returned as the holder typed for this
            // item.
            return (BaseViewHolder2) new PracticeEntryViewHolder(view);
        }
    };

    /**
     * The raw number as it was passed in; getSubject converts it each time it is called.
     */
    public final int subject;
    public final Function0<Unit> clickAction;

    public PracticeEntryViewItem(int subject, Function0<Unit> clickAction) {
        this.subject = subject;
        this.clickAction = clickAction;
    }

    /** The subject as its proto enum; an unknown number gives UNRECOGNIZED. */
    public final Model_Common$EnumSubject getSubject() {
        Model_Common$EnumSubject subject = Model_Common$EnumSubject.findByValue(this.subject);
        return subject != null ? subject : Model_Common$EnumSubject.UNRECOGNIZED;
    }

    public final Function0<Unit> getClickAction() {
        return this.clickAction;
    }

    @Override
    public boolean isItemSame(Object other) {
        // Only the subject number is compared: two cards for subject 3 with different click
        // actions match, while cards for subjects 3 and 4 do not.
        return other instanceof PracticeEntryViewItem && ((PracticeEntryViewItem) other).subject == this.subject;
    }
}
