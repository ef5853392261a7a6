/*
 * Drives a pull-to-refresh header with a loading circle and a status text. The refresh layout
 * calls onMoving while the header is pulled, onStateChanged on each state change, and onFinish
 * when a refresh ends. onMoving feeds drag progress to the circle. onStateChanged swaps which view
 * is visible and starts or releases the circle's animation. onFinish picks the result text that
 * the finish state then shows.
 */
package com.fenrozo.common.uistandard.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.loading.LoadingCircleView;

import app.base.BaseApplication;
import app.view.effect.ViewUtils;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Resolved through the BaseApplication instance while fields initialise, right after the
     * superclass constructor runs, so the application must exist before any header is built.
     * onFinish shows it when a refresh does not succeed.
     */
    public final String failedText = BaseApplication.Companion.getInstance().getString(R.string.a_l);

    public CustomHeader(Context context) {
        // Flags 6 are 2 and 4 together, so this call ends in the three-argument constructor with a
        // null attribute set and style 0.
        this(context, null, 0, 6, null);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean z) {
        TextView textView = this.statusText;
        // z is the success flag passed in by the layout: true picks successText and false picks
        // failedText.
        textView.setText(z ? this.successText : this.failedText);
        super.onFinish(refreshLayout, z);
        // The returned value is the delay in milliseconds that the layout waits before it retracts
        // the header, so the result text stays on screen for a second.
        return 1000;
    }

    @Override
    public void onMoving(boolean z, float f, int i, int i2, int i3) {
        super.onMoving(z, f, i, i2, i3);
        StringBuilder sb = new StringBuilder("isDraging:");
        sb.append(z);
        sb.append(",");
        sb.append(f);
        sb.append(",");
        sb.append("offset:");
        sb.append(i);
        sb.append(",");
        sb.append("height:");
        sb.append(i2);
        sb.append(":");
        sb.append("maxDragHeight:");
        sb.append(i3);
        Logger.d("CustomHeader", sb.toString());
        // Progress follows finger drags only; while z is false the circle keeps its last value.
        // For example, offset 60 with maxDragHeight 240 gives 0.25. The division is done in float,
        // so a maxDragHeight of 0 yields Infinity or NaN rather than an exception.
        if (z) {
            float f2 = i;
            this.loadingView.setProgress(f2 / i3);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState refreshState, RefreshState refreshState2) {
        LoadingCircleView loadingCircleView2;
        LoadingCircleView loadingCircleView4;
        // The switch reads only the new state; the previous state is ignored.
        switch (refreshState2) {
            case ReleaseToRefresh:
                Logger.d("CustomHeader", "ReleaseToRefresh");
                ViewUtils.setVisibility(this.statusText, View.VISIBLE);
                ViewUtils.setVisibility(this.statusText, View.GONE);
                return;
            case PullDownToRefresh:
                Logger.d("CustomHeader", "PullDownToRefresh");
                ViewUtils.setVisibility(this.statusText, View.GONE);
                ViewUtils.setVisibility(this.loadingView, View.VISIBLE);
                return;
            // Refreshing starts the circle's animation, and RefreshFinish releases it, hides the
            // circle and shows the status text whose content onFinish sets.
            case Refreshing:
                Logger.d("CustomHeader", "Refreshing");
                ViewUtils.setVisibility(this.statusText, View.GONE);
                loadingCircleView4 = this.loadingView;
                loadingCircleView4.startAnimation();
                return;
            case RefreshFinish:
                Logger.d("CustomHeader", "RefreshFinish");
                ViewUtils.setVisibility(this.statusText, View.VISIBLE);
                loadingCircleView4 = this.loadingView;
                loadingCircleView4.releaseAnimator();
                loadingCircleView2 = this.loadingView;
                ViewUtils.setVisibility(loadingCircleView2, View.GONE);
                return;
            default:
                return;
        }
    }

    public final String successText = BaseApplication.Companion.getInstance().getString(R.string.a_p);

    /**
     * Both are found in the inflated layout by the three-argument constructor, which every other
     * constructor reaches, so both are set before any callback arrives.
     */
    public TextView statusText;
    public LoadingCircleView loadingView;

    public CustomHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CustomHeader(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflating with this view as root attaches the layout's children to the header itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.ly, this);
        this.statusText = (TextView) inflate.findViewById(R.id.a8o);
        this.loadingView = (LoadingCircleView) inflate.findViewById(R.id.sp);
    }

    // Default-arguments constructor: bit 2 drops the attribute set, bit 4 the style attribute.
    public CustomHeader(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultCtorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
