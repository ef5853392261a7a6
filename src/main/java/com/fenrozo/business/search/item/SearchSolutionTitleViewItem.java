/*
 * A header row model holding only a title string. Rows match only when equals holds on the whole
 * object, and PRESENTER_CREATOR pairs the row's layout id with SolutionTitleViewHolder for
 * binding.
 */
package com.fenrozo.business.search.item;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.search.book.SolutionTitleViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSolutionTitleViewItem extends AdapterItem {
    public final String title;

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean isItemSame(Object otherItem) {
        Object sameTypeItem = !(otherItem instanceof SearchSolutionTitleViewItem) ? null : otherItem;
        boolean same;
        if (sameTypeItem != null) {
            // Matching uses equals on the whole item, not a comparison of the title strings.
            same = Intrinsics.areEqual(sameTypeItem, this);
        } else {
            same = false;
        }

        return same;
    }

    public SearchSolutionTitleViewItem(String title) {

        this.title = title;
    }

    public static final ItemDelegate<SearchSolutionTitleViewItem> PRESENTER_CREATOR = new ItemDelegate<SearchSolutionTitleViewItem>() {
        @Override
        public int getCount() {
            // Returns the layout resource id for this row type, despite the method's name.
            return R.layout.d9;
        }

        @Override
        public BaseViewHolder2<SearchSolutionTitleViewItem> createViewHolder(View view) {
            return new SolutionTitleViewHolder(view);
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }
    };
}
