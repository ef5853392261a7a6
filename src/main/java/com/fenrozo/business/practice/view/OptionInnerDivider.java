/*
 * Draws a full-width horizontal bar over the middle band of the view, from 26% to 74% of its
 * height, in currentColor. The color starts as a resource color. setActive(true), setTransparent
 * and clearTint set it to 0, which draws nothing visible, and setActive(false) restores the
 * default. Each setter invalidates the view so onDraw repaints with the new color.
 */
package com.fenrozo.business.practice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.homework.solve.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 *
 * 选项内的分割线
 */
public final class OptionInnerDivider extends View {
    public final int defaultColor;
    public final Paint paint;
    public int currentColor;

    public OptionInnerDivider(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public final void setTransparent() {
        this.currentColor = 0;
        invalidate();
    }

    public final void setActive(boolean active) {
        this.currentColor = active ? 0 : this.defaultColor;
        invalidate();
    }

    public final void clearTint() {
        this.currentColor = 0;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.paint.setColor(this.currentColor);
        // Top offset and bar height as fractions of the view height; at 100 px tall the bar spans
        // y 26 to 74.
        float height = ((float) getHeight()) * 0.26f;
        float height2 = ((float) getHeight()) * 0.48f;
        if (canvas != null) {
            canvas.drawRect(0.0f, height, (float) getWidth(), height + height2, this.paint);
        }
    }


    public OptionInnerDivider(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public OptionInnerDivider(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0, 8, null);
    }

    public OptionInnerDivider(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        // The default color is resolved once from the context, and the paint is antialiased.
        this.defaultColor = ContextCompat.getColor(context, R.color.i7);
        this.paint = new Paint();
        this.currentColor = this.defaultColor;
        this.paint.setAntiAlias(true);
    }

    public OptionInnerDivider(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker defaultCtorMarker) {
        // Same default mask as the countdown view: bits 2, 4 and 8 replace the attribute set,
        // style attribute and style resource with null, 0 and 0.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }
}
