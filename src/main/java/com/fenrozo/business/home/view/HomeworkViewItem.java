/*
 * Wraps one homework card as an item of the board's horizontal list, together with its position,
 * whether it is the only card, and the board's TrackHandler. The static delegate supplies the row
 * layout and builds a HomeworkViewHolder for each row. The diff methods match rows by homeworkId
 * and never report equal contents, so matched rows are always rebound with a payload.
 */
package com.fenrozo.business.home.view;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.home.recent2.HomeworkViewHolder;
import app.homework.solve.R;

import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkCard;

import kotlin.jvm.internal.Intrinsics;

import tracking.page.TrackHandler;

public final class HomeworkViewItem extends AdapterItem {
    public static final ItemDelegate<HomeworkViewItem> PRESENTER_CREATOR = new ItemDelegate<HomeworkViewItem>() {
        @Override
        public int getCount() {
            // getCount returns the layout resource R.layout.dl, not a count of items.
            return R.layout.dl;
        }

        @Override
        public View createView(ViewGroup group) {
            // No view is built here; createView always returns null.
            return null;
        }

        @Override
        public BaseViewHolder2<HomeworkViewItem> createViewHolder(View view) {
            return new HomeworkViewHolder(view);
        }
    };
    public final Model_Activity_In$HomeworkCard card;
    /**
     * Zero-based index of the card in the list that HomeworkBoard.setData received.
     */
    public final int position;
    /**
     * HomeworkBoard sets this only when its list holds exactly one card.
     */
    public final boolean single;
    public final TrackHandler trackHandler;

    @Override
    public Object getChangePayload(AdapterItem adapterItem) {
        if (!(adapterItem instanceof HomeworkViewItem)) {
            adapterItem = null;
        }
        // Another HomeworkViewItem gets a new, empty Object, so every comparison yields a distinct
        // non-null payload; any other item type gets null.
        return adapterItem != null ? new Object() : null;
    }

    /**
     * A refresh may change a same homework's card, width or position, so its row is always bound
     * again, with the payload above.
     */
    @Override
    public boolean isContentSame(Object obj) {
        return false;
    }

    /**
     * True only when the other item is a HomeworkViewItem and both have the same
     * homeworkId. A null card counts as a null id, so two card-less items match.
     */
    @Override
    public boolean isItemSame(Object obj) {
        HomeworkViewItem homeworkViewItem = (HomeworkViewItem) (!(obj instanceof HomeworkViewItem) ? null : obj);
        boolean same = false;
        if (homeworkViewItem != null) {
            Model_Activity_In$HomeworkCard otherCard = homeworkViewItem.card;
            Long otherId = otherCard != null ? Long.valueOf(otherCard.homeworkId) : null;
            Model_Activity_In$HomeworkCard ownCard = this.card;
            if (Intrinsics.areEqual(otherId, ownCard != null ? Long.valueOf(ownCard.homeworkId) : null)) {
                same = true;
            }
        }
        return same;
    }

    public HomeworkViewItem(Model_Activity_In$HomeworkCard card, boolean single, int position, TrackHandler trackHandler) {
        this.card = card;
        this.single = single;
        this.position = position;
        this.trackHandler = trackHandler;
    }

    public final Model_Activity_In$HomeworkCard getCard() {
        return card;
    }

    public final boolean getSingle() {
        return single;
    }

    public final int getPosition() {
        return position;
    }

    public final TrackHandler getTrackHandler() {
        return trackHandler;
    }
}
