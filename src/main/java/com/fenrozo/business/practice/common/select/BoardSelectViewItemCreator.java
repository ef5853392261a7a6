package com.fenrozo.business.practice.common.select;

import android.view.View;

import app.zenrilio.select.ui.BoardSelectViewHolder;

import l2.v.b.l;
import l2.v.c.k;

/**
 * Builds a BoardSelectViewHolder from an inflated row. The argument must be a View, or the cast
 * throws.
 */
public final class BoardSelectViewItemCreator extends k implements l {
    public static final BoardSelectViewItemCreator INSTANCE = new BoardSelectViewItemCreator();

    public BoardSelectViewItemCreator() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        return new BoardSelectViewHolder((View) obj);
    }
}
