package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import ui.background.BackgroundHelper;

/**
 * A FrameLayout whose background (colours, gradient, stroke, rounded corners, ripple) is built from the
 * RoundBackground attributes by its {@link BackgroundHelper}; change the helper's styles and
 * apply them again to restyle it.
 */
public class RoundFrameLayout extends FrameLayout {

    public final BackgroundHelper delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.delegate = new BackgroundHelper(this, context, attrs);
    }

    public final BackgroundHelper getDelegate() {
        return this.delegate;
    }
}
