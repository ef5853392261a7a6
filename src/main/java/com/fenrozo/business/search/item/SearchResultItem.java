/*
 * A list row model wrapping a SearchResult and a selection callback. isItemSame always answers
 * false, so no row is ever matched to another, not even to itself. Its delegate comes from
 * ItemDelegate.Companion.create, using PresenterFactory for holders and LayoutIdProvider for the
 * layout.
 */
package com.fenrozo.business.search.item;

import app.search.SearchResult;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchResultItem extends AdapterItem {
    public final Function1<Boolean, Unit> onSelected;

    public final Function1<Boolean, Unit> getOnSelected() {
        return this.onSelected;
    }

    /**
     * Not final, so the wrapped result can be replaced after construction.
     */
    public SearchResult result;

    public final SearchResult getResult() {
        return this.result;
    }

    @Override
    public boolean isItemSame(Object otherItem) {
        return false;
    }

    public SearchResultItem(SearchResult result, Function1<? super Boolean, Unit> onSelected) {
        this.onSelected = (Function1<Boolean, Unit>) onSelected;
        this.result = result;
    }

    public static final ItemDelegate<SearchResultItem> PRESENTER_CREATOR = ItemDelegate.Companion
            .create(PresenterFactory.INSTANCE, LayoutIdProvider.INSTANCE);
}
