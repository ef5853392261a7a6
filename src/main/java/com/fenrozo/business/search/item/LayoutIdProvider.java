/*
 * A shared zero-argument function object whose invoke returns one fixed layout resource id.
 * SearchResultItem passes its INSTANCE, together with PresenterFactory, to
 * ItemDelegate.Companion.create to build its delegate.
 */
package com.fenrozo.business.search.item;

import app.homework.solve.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutIdProvider extends Lambda implements Function0 {
    public static final LayoutIdProvider INSTANCE = new LayoutIdProvider();

    public LayoutIdProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return R.layout.d8;
    }
}
