/*
 * A list row model that carries a whole list of textbooks and three callbacks: one for a clicked
 * textbook, one for a selection flag, and one that pairs the flag with a textbook. Besides the
 * immutable constructor data, it holds a mutable position that callers set afterward. Rows are
 * matched only by equals on the whole object. PRESENTER_CREATOR pairs the row's layout id with
 * SearchBookAllViewHolder, which binds it.
 */
package com.fenrozo.business.search.item;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import app.search.book.SearchBookAllViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchBookAllViewItem extends AdapterItem {
    /**
     * Holds the caller's list reference directly, so later changes to that list show through this
     * row.
     */
    public final List<Model_Library$Textbook> textbooks;
    public final Function1<Model_Library$Textbook, Unit> onTextbookClick;
    public final Function1<Boolean, Unit> onSelected;
    public final Function2<Boolean, Model_Library$Textbook, Unit> onSelectedWithTextbook;
    /**
     * Not set by the constructor; it stays 0 until setPosition is called.
     */
    public int position;

    public final void setPosition(int position) {
        this.position = position;
    }

    public final List<Model_Library$Textbook> getTextbooks() {
        return this.textbooks;
    }

    public final Function1<Model_Library$Textbook, Unit> getOnTextbookClick() {
        return this.onTextbookClick;
    }

    public final Function1<Boolean, Unit> getOnSelected() {
        return this.onSelected;
    }

    public final Function2<Boolean, Model_Library$Textbook, Unit> getOnSelectedWithTextbook() {
        return this.onSelectedWithTextbook;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public boolean isItemSame(Object otherItem) {
        Object sameTypeItem = !(otherItem instanceof SearchBookAllViewItem) ? null : otherItem;
        boolean same;
        if (sameTypeItem != null) {
            // Compares whole items through equals, not the textbook list's contents.
            same = Intrinsics.areEqual(sameTypeItem, this);
        } else {
            same = false;
        }

        return same;
    }

    public SearchBookAllViewItem(List<Model_Library$Textbook> textbooks, Function1<? super Model_Library$Textbook, Unit> onTextbookClick,
                                 Function1<? super Boolean, Unit> onSelected,
                                 Function2<? super Boolean, ? super Model_Library$Textbook, Unit> onSelectedWithTextbook) {

        this.textbooks = textbooks;
        // These casts only narrow the wildcard generic types for storage and do nothing at run
        // time.
        this.onTextbookClick = (Function1<Model_Library$Textbook, Unit>) onTextbookClick;
        this.onSelected = (Function1<Boolean, Unit>) onSelected;
        this.onSelectedWithTextbook = (Function2<Boolean, Model_Library$Textbook, Unit>) onSelectedWithTextbook;
    }

    public static final ItemDelegate<SearchBookAllViewItem> PRESENTER_CREATOR = new ItemDelegate<SearchBookAllViewItem>() {
        @Override
        public int getCount() {
            // Returns the layout resource id for this row type, despite the method's name.
            return R.layout.d3;
        }

        @Override
        public BaseViewHolder2<SearchBookAllViewItem> createViewHolder(View view) {
            return new SearchBookAllViewHolder(view);
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }
    };
}
