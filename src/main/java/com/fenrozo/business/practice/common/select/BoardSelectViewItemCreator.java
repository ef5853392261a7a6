/*
 * A function, shared through INSTANCE, that turns an inflated row view into a
 * BoardSelectViewHolder; the argument must be a View or the cast throws ClassCastException.
 */
package com.fenrozo.business.practice.common.select;

import android.view.View;

import app.zenrilio.select.ui.BoardSelectViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardSelectViewItemCreator extends Lambda implements Function1 {
    public static final BoardSelectViewItemCreator INSTANCE = new BoardSelectViewItemCreator();

    public BoardSelectViewItemCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return new BoardSelectViewHolder((View) obj);
    }
}
