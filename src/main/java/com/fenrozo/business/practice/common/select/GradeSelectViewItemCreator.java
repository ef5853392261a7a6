/*
 * A function, shared through INSTANCE, that turns an inflated row view into a
 * GradeSelectViewHolder; the argument must be a View or the cast throws ClassCastException.
 */
package com.fenrozo.business.practice.common.select;

import android.view.View;

import app.zenrilio.select.ui.GradeSelectViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GradeSelectViewItemCreator extends Lambda implements Function1 {
    public static final GradeSelectViewItemCreator INSTANCE = new GradeSelectViewItemCreator();

    public GradeSelectViewItemCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return new GradeSelectViewHolder((View) obj);
    }
}
