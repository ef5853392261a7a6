/*
 * A full-screen overlay around a CommonLoadingView. setLoading either shows the overlay and starts
 * the inner loader, or stops the loader and hides both views. The overlay handles touches itself
 * rather than passing them to views underneath.
 */
package com.fenrozo.common.uistandard.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;

import app.view.effect.ViewUtils;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FullScreenLoadingView extends FrameLayout {
    public HashMap viewCache;

    public FullScreenLoadingView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * The inner loader must exist in the inflated layout, since each lookup result is used
     * directly. When showing, this view is made visible first, then the inner loader, and only
     * then is the spin started.
     */
    public final void setLoading(boolean z) {
        if (z) {
            ViewUtils.setVisibility(this, View.VISIBLE);
            ViewUtils.setVisibility((CommonLoadingView) findCachedView(R.id.f7), View.VISIBLE);
            ((CommonLoadingView) findCachedView(R.id.f7)).setLoading(true);
            return;
        }
        ((CommonLoadingView) findCachedView(R.id.f7)).setLoading(false);
        ViewUtils.setVisibility((CommonLoadingView) findCachedView(R.id.f7), View.GONE);
        ViewUtils.setVisibility(this, View.GONE);
    }

    @Override // android.view.View
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Mask 6 (2|4) defaults both the attribute set and the style attribute.
     */
    public FullScreenLoadingView(Context context) {
        this(context, null, 0, 6, null);
    }

    public FullScreenLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * No attributes are read here; the layout is attached so that findCachedView can find the
     * inner loader.
     */
    public FullScreenLoadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.lv, this, true);
    }

    /**
     * Same id cache as CommonLoadingView: a found view is kept by id, while a missing one is
     * stored as null and searched for again on each call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    // Consumes every touch so nothing underneath the overlay receives it.
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A click fires once per gesture, on ACTION_UP. Returning true for ACTION_DOWN
        // routes the rest of the gesture here.
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Any OnClickListener set on the overlay runs here.
            performClick();
        }
        return true;
    }
}
