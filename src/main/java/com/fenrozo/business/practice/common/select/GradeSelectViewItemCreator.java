package com.fenrozo.business.practice.common.select;

import android.view.View;

import app.zenrilio.select.ui.GradeSelectViewHolder;

import l2.v.b.l;
import l2.v.c.k;

/**
 * Builds a GradeSelectViewHolder from an inflated row. The argument must be a View, or the cast
 * throws.
 */
public final class GradeSelectViewItemCreator extends k implements l {
    public static final GradeSelectViewItemCreator INSTANCE = new GradeSelectViewItemCreator();

    public GradeSelectViewItemCreator() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        return new GradeSelectViewHolder((View) obj);
    }
}
