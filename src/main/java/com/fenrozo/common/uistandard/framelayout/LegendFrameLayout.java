/*
 * A FrameLayout that can cap its measured width and height. The caps come from layout attributes
 * in the constructor or from the two setters. onMeasure shrinks the size of any incoming spec that
 * exceeds its cap before passing the specs to FrameLayout, and a cap of 0 or less disables it.
 */
package com.fenrozo.common.uistandard.framelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class LegendFrameLayout extends FrameLayout {
    /**
     * Maximums in pixels; 0, the default when the attribute is absent, means no cap.
     */
    public int maxHeight;
    public int maxWidth;

    // Caps each dimension at its maximum when one is set, keeping the original spec mode.
    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        int mode = View.MeasureSpec.getMode(i2);
        int size = View.MeasureSpec.getSize(i2);
        int maxHeight = this.maxHeight;
        // Only the size is reduced and the mode is kept: with maxHeight 300, AT_MOST 500 becomes
        // AT_MOST 300 and EXACTLY 500 becomes EXACTLY 300, while a size of 200 passes through
        // unchanged.
        int heightSpec = View.MeasureSpec.makeMeasureSpec((maxHeight > 0 && size > maxHeight) ? maxHeight : size, mode);
        int mode2 = View.MeasureSpec.getMode(i);
        int size2 = View.MeasureSpec.getSize(i);
        int maxWidth = this.maxWidth;
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((maxWidth > 0 && size2 > maxWidth) ? maxWidth : size2, mode2), heightSpec);
    }

    /**
     * Neither setter requests a layout, so a new cap takes effect at the next measure pass started
     * elsewhere.
     */
    public final void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public final void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Default-argument bridge: mask bits 2, 4 and 8 replace the attribute set, style attribute and
     * style resource with null, 0 and 0.
     */
    public LegendFrameLayout(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }

    public LegendFrameLayout(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public LegendFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public LegendFrameLayout(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0, 8, null);
    }

    public LegendFrameLayout(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        // Styleable index 0 is the height cap and 1 the width cap; without an attribute set both
        // stay 0.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LegendFrameLayout);
            this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(0, 0);
            this.maxWidth = obtainStyledAttributes.getDimensionPixelSize(1, 0);
            obtainStyledAttributes.recycle();
        }
    }
}
