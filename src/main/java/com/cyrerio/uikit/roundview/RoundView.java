package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import ui.background.BackgroundHelper;

/**
 * A plain view (a dot or a block) whose background (colours, gradient, stroke, rounded corners, ripple) is built from the
 * RoundBackground attributes by its {@link BackgroundHelper}; change the helper's styles and
 * apply them again to restyle it.
 */
public class RoundView extends View {

    public final BackgroundHelper delegate;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.delegate = new BackgroundHelper(this, context, attrs);
    }

    public final BackgroundHelper getDelegate() {
        return this.delegate;
    }
}
