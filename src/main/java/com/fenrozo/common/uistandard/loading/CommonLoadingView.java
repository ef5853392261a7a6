/*
 * A frame holding the LoadingCircleView from its inflated layout, with calls to show or hide the
 * circle and to start or stop its spin. The constructor inflates the layout, optionally switches
 * the circle to its alternate colors, and always starts the animation, so a new instance spins
 * until setLoading(false). Child views are found through findCachedView, which keeps them in a map
 * by id.
 */
package com.fenrozo.common.uistandard.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;

import app.view.effect.ViewUtils;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommonLoadingView extends FrameLayout {
    /**
     * Read from styleable index 0; when true, the constructor only swaps the circle to its
     * alternate colors, and the animation starts either way.
     */
    public boolean autoStart;
    public HashMap viewCache;

    public final boolean isLoading() {
        LoadingCircleView loadingCircleView = (LoadingCircleView) findCachedView(R.id.sp);
        // Only the circle's visibility is checked, not this view's own.
        return loadingCircleView != null && loadingCircleView.getVisibility() == View.VISIBLE;
    }

    /**
     * true shows this view and the circle and restarts the animation. false stops and drops the
     * animator and hides the circle, but leaves this view's own visibility unchanged.
     */
    public final void setLoading(boolean z) {
        if (z) {
            ViewUtils.setVisibility(this, View.VISIBLE);
            LoadingCircleView loadingCircleView = (LoadingCircleView) findCachedView(R.id.sp);
            if (loadingCircleView != null) {
                ViewUtils.setVisibility(loadingCircleView, View.VISIBLE);
            }
            LoadingCircleView loadingCircleView2 = (LoadingCircleView) findCachedView(R.id.sp);
            if (loadingCircleView2 != null) {
                loadingCircleView2.startAnimation();
                return;
            }
            return;
        }
        // releaseAnimator nulls the circle's animator, so the next setLoading(true) builds a new
        // one.
        LoadingCircleView loadingCircleView3 = (LoadingCircleView) findCachedView(R.id.sp);
        if (loadingCircleView3 != null) {
            loadingCircleView3.releaseAnimator();
        }
        LoadingCircleView loadingCircleView4 = (LoadingCircleView) findCachedView(R.id.sp);
        if (loadingCircleView4 != null) {
            ViewUtils.setVisibility(loadingCircleView4, View.GONE);
        }
    }

    /**
     * Creates the map on first use, then returns a stored view or calls findViewById and stores
     * the result. A missing id is stored as null, which the lookup cannot tell from an absent key,
     * so that id is searched again on each call.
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

    public CommonLoadingView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public CommonLoadingView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CommonLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CommonLoadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CommonLoadingView);
            this.autoStart = obtainStyledAttributes.getBoolean(0, false);
            obtainStyledAttributes.recycle();
        }
        // Inflated with attach set to true, so the circle is already a child for the lookups
        // below.
        LayoutInflater.from(context).inflate(R.layout.lk, this, true);
        if (this.autoStart) {
            LoadingCircleView loadingCircleView = (LoadingCircleView) findCachedView(R.id.sp);
            if (loadingCircleView != null) {
                loadingCircleView.applyAltColors();
            }
        }
        // Runs whether or not autoStart is set.
        LoadingCircleView loadingCircleView2 = (LoadingCircleView) findCachedView(R.id.sp);
        if (loadingCircleView2 != null) {
            loadingCircleView2.startAnimation();
        }
    }
}
