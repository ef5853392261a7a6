package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.background.BackgroundHelper;

/**
 * A ConstraintLayout whose background (colours, gradient, stroke, rounded corners, ripple) is built from the
 * RoundBackground attributes by its {@link BackgroundHelper}; change the helper's styles and
 * apply them again to restyle it.
 */
public class RoundConstraintLayout extends ConstraintLayout {

    public final BackgroundHelper delegate;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.delegate = new BackgroundHelper(this, context, attrs);
    }

    public final BackgroundHelper getDelegate() {
        return this.delegate;
    }
}
