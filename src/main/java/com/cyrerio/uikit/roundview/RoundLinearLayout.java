package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import ui.background.BackgroundHelper;

/**
 * A LinearLayout whose background (colours, gradient, stroke, rounded corners, ripple) is built from the
 * RoundBackground attributes by its {@link BackgroundHelper}; change the helper's styles and
 * apply them again to restyle it.
 */
public class RoundLinearLayout extends LinearLayout {

    public final BackgroundHelper delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.delegate = new BackgroundHelper(this, context, attrs);
    }

    public final BackgroundHelper getDelegate() {
        return this.delegate;
    }
}
