/*
 * A list row model for a single textbook with a click callback and a selection callback. Rows
 * match only when equals holds on the whole object, and PRESENTER_CREATOR pairs the row's layout
 * id with BookSubViewHolder for binding.
 */
package com.fenrozo.business.search.item;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import app.search.book.BookSubViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchBookSubViewItem extends AdapterItem {
    public final Model_Library$Textbook textbook;

    public final Model_Library$Textbook getTextbook() {
        return this.textbook;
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
    public boolean isItemSame(Object otherItem) {
        Object sameTypeItem = !(otherItem instanceof SearchBookSubViewItem) ? null : otherItem;
        boolean same;
        if (sameTypeItem != null) {
            // Compares whole items through equals rather than the textbook alone, and returns
            // false for any other type.
            same = Intrinsics.areEqual(sameTypeItem, this);
        } else {
            same = false;
        }

        return same;
    }

    public SearchBookSubViewItem(Model_Library$Textbook textbook, Function0<Unit> onClick,
                                 Function1<? super Boolean, Unit> onSelected) {

        this.textbook = textbook;
        this.onClick = onClick;
        // The cast only narrows the wildcard type; the callback object is stored unchanged.
        this.onSelected = (Function1<Boolean, Unit>) onSelected;
    }

    public static final ItemDelegate<SearchBookSubViewItem> PRESENTER_CREATOR = new ItemDelegate<SearchBookSubViewItem>() {
        @Override
        public int getCount() {
            // Returns the layout resource id for this row type, despite the method's name.
            return R.layout.d4;
        }

        @Override
        public BaseViewHolder2<SearchBookSubViewItem> createViewHolder(View view) {
            return new BookSubViewHolder(view);
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }
    };
}
