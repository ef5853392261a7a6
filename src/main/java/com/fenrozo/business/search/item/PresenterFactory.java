/*
 * A shared one-argument function object that casts its argument to View and wraps it in a new
 * ResultViewHolder; a non-View argument fails the cast. SearchResultItem pairs INSTANCE with
 * LayoutIdProvider to build its delegate.
 */
package com.fenrozo.business.search.item;

import android.view.View;

import app.search.book.ResultViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function1 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public Object invoke(Object p1) {
        return (new ResultViewHolder((View) p1));
    }

    public PresenterFactory() {
        super(1);
    }
}
