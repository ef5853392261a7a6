package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ui.background.BackgroundHelper;

/**
 * A text view whose background (colours, gradient, stroke, rounded corners, ripple) is built from the
 * RoundBackground attributes by its {@link BackgroundHelper}; change the helper's styles and
 * apply them again to restyle it.
 */
public class RoundTextView extends AppCompatTextView {

    public final BackgroundHelper delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.delegate = new BackgroundHelper(this, context, attrs);
    }

    public final BackgroundHelper getDelegate() {
        return this.delegate;
    }
}
