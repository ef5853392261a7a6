/*
 * A footer view that follows a horizontal drag: callers pass an offset to onDrag, which moves the
 * view and swaps the arrow background between two drawables. The constructor inflates the layout,
 * sets a 16dp right padding and keeps the arrow ImageView. Each arrow drawable is built by
 * DrawableProvider only on first use, through its Lazy wrapper. The arrow view must be present in
 * the inflated layout, since onDrag uses it directly.
 */
package com.fenrozo.common.uistandard.drag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.homework.solve.R;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ViewAllFooter extends FrameLayout {
    public final Lazy leftArrowDelegate$delegate;
    public final ImageView arrowImage;
    public final Lazy rightArrowDelegate$delegate;
    /**
     * Property references for the two lazy arrows, index 0 left and index 1 right, matching the
     * two getters below.
     */
    public static final KProperty[] arrowProperties;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl leftProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewAllFooter.class), "mLeftArraw", "getMLeftArraw()Landroid/graphics/drawable/Drawable;");
        Reflection.property1(leftProperty);
        properties[0] = leftProperty;
        PropertyReference1Impl rightProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewAllFooter.class), "mRightArraw", "getMRightArraw()Landroid/graphics/drawable/Drawable;");
        Reflection.property1(rightProperty);
        properties[1] = rightProperty;
        arrowProperties = properties;
    }

    /**
     * Kotlin default-argument bridge: each set bit in the mask swaps one argument for its default,
     * bit 2 the attribute set, 4 the style attribute and 8 the style resource. The one-argument
     * constructor passes 14 (2|4|8), so all three become null, 0 and 0.
     */
    public ViewAllFooter(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }

    /**
     * Reads go through the Lazy, which builds the drawable on the first call and returns that same
     * instance afterwards.
     */
    private final Drawable getMLeftArraw() {
        Lazy delegate = this.leftArrowDelegate$delegate;
        KProperty property = arrowProperties[0];
        return (Drawable) delegate.getValue();
    }

    private final Drawable getMRightArraw() {
        Lazy delegate = this.rightArrowDelegate$delegate;
        KProperty property = arrowProperties[1];
        return (Drawable) delegate.getValue();
    }

    // Follows the drag offset; the arrow flips once the footer is pulled fully into view.
    public final void onDrag(float translationX) {
        // Clamps the footer so it never moves further left than its own measured width. With width
        // 100, onDrag(-150) sets -100 and shows the right arrow, while onDrag(-60) sets -60 and
        // keeps the left arrow. Positive offsets pass through unchanged.
        setTranslationX(Math.max(-getMeasuredWidth(), translationX));
        if (translationX <= (-getMeasuredWidth())) {
            this.arrowImage.setBackground(getMRightArraw());
        } else {
            this.arrowImage.setBackground(getMLeftArraw());
        }
    }

    public ViewAllFooter(final Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        // No drawable is loaded here; each Lazy calls its DrawableProvider once, the first time
        // onDrag needs that arrow.
        this.leftArrowDelegate$delegate = LazyKt.lazy(new DrawableProvider(0, context));
        this.rightArrowDelegate$delegate = LazyKt.lazy(new DrawableProvider(1, context));
        LayoutInflater.from(context).inflate(R.layout.lh, this);
        // 16dp converted to pixels and rounded to nearest, e.g. density 3 gives 48 + 0.5 = 48.5,
        // truncated to 48.
        setPadding(0, 0, (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 16) + 0.5f), 0);
        View findViewById = findViewById(R.id.n7);
        this.arrowImage = (ImageView) findViewById;
    }

    public ViewAllFooter(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public ViewAllFooter(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public ViewAllFooter(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0, 8, null);
    }
}
