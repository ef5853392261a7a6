/*
 * Header row of the history list, keyed by a day id. It hands the id, the time text and the
 * selection flags to BaseSolutionItem, and PRESENTER_CREATOR builds the SolutionTimeViewHolder
 * that shows it. The list differ matches rows by id and their content by equals.
 */
package com.fenrozo.commonbusiness.feed.common;

import android.view.View;
import android.view.ViewGroup;

import app.feed.card.BaseSolutionItem;
import app.feed.card.SolutionTimeViewHolder;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Time header of the history list: the day text is the description, and while the list is in edit
 * mode (expanded) it shows a check box that selects the whole day.
 */
public final class SolutionTimeViewItem extends BaseSolutionItem {
    /**
     * Factory for this row type: layout resource, no view of its own, and the holder that binds
     * it.
     */
    public static final ItemDelegate<SolutionTimeViewItem> PRESENTER_CREATOR = new ItemDelegate<SolutionTimeViewItem>() {
        @Override
        public int getCount() {
            return R.layout.item_solution_time;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public BaseViewHolder2<SolutionTimeViewItem> createViewHolder(View view) {
            return (BaseViewHolder2<SolutionTimeViewItem>) new SolutionTimeViewHolder(view);
        }
    };

    public final String id;
    /**
     * Mutable and unset until a caller assigns it after construction, so it may be null when the
     * row is bound.
     */
    public Function1<SolutionTimeViewItem, Unit> onClick;

    public SolutionTimeViewItem(String id, String timeText, boolean selectable, boolean selected) {
        // The id goes in the first slot, where the solution cards pass their title. No highlight
        // and no popup config are given.
        super(id, null, null, selectable, selected, timeText, 6);
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final Function1<SolutionTimeViewItem, Unit> getOnClick() {
        return this.onClick;
    }

    public final void setOnClick(Function1<SolutionTimeViewItem, Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public boolean isItemSame(Object other) {
        // this.id must be non-null, because equals is called on it directly.
        return other instanceof SolutionTimeViewItem && this.id.equals(((SolutionTimeViewItem) other).id);
    }

    @Override
    public boolean isContentSame(Object other) {
        // Content counts as the same only when equals holds, and this class does not override
        // equals itself.
        return equals(other);
    }
}
