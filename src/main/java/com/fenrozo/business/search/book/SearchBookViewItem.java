/*
 * A list row model that wraps a BookCoverEntity together with a title, a click callback and a
 * selection callback. Two rows count as the same item when they wrap equal entities. Any
 * replacement of the same type yields a non-null change payload. PRESENTER_CREATOR pairs the row's
 * layout id with TextbookViewHolder, which binds the row.
 */
package com.fenrozo.business.search.book;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.search.book.result.TextbookViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.cover.model.BookCoverEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchBookViewItem extends AdapterItem {
    public final BookCoverEntity item;

    public final BookCoverEntity getItem() {
        return this.item;
    }

    public final Function1<Boolean, Unit> onSelected;

    public final Function1<Boolean, Unit> getOnSelected() {
        return this.onSelected;
    }

    public final Function0<Unit> onClick;

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public Object getChangePayload(AdapterItem newItem) {
        // The payload is a new empty Object for any SearchBookViewItem and null for other types,
        // so only its presence carries meaning.
        SearchBookViewItem sameTypeItem = (SearchBookViewItem) (!(newItem instanceof SearchBookViewItem) ? null : newItem);
        Object payload;
        if (sameTypeItem != null) {
            payload = new Object();
        } else {
            payload = null;
        }

        return payload;
    }

    @Override
    public boolean isItemSame(Object otherItem) {
        Object sameTypeItem = !(otherItem instanceof SearchBookViewItem) ? null : otherItem;
        boolean same;
        if (sameTypeItem != null) {
            // areEqual handles nulls and then calls equals on the entities. Two rows with equal
            // entities but different titles or callbacks therefore count as the same item.
            same = Intrinsics.areEqual(((SearchBookViewItem) sameTypeItem).item, this.item);
        } else {
            same = false;
        }

        return same;
    }

    public final String title;

    public final String getTitle() {
        return this.title;
    }

    public SearchBookViewItem(BookCoverEntity item, String title, Function0<Unit> onClick,
                              Function1<? super Boolean, Unit> onSelected) {

        this.item = item;
        // Stored as given; the title is not compared in isItemSame.
        this.title = title;
        this.onClick = onClick;
        this.onSelected = (Function1<Boolean, Unit>) onSelected;
    }

    public static final ItemDelegate<SearchBookViewItem> PRESENTER_CREATOR = new ItemDelegate<SearchBookViewItem>() {
        @Override
        public int getCount() {
            // Returns the layout resource id used for this row type, despite the method's name.
            return R.layout.cy;
        }

        @Override
        public BaseViewHolder2<SearchBookViewItem> createViewHolder(View view) {
            return new TextbookViewHolder(view);
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }
    };


}
