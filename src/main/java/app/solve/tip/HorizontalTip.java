/*
 * Shows a short message either as a sliding tip view or as a toast. For the two horizontal
 * directions it rotates the tip view, fills its text and hides its icon. It then slides the view
 * in along X over 200 ms and posts a TipSlideOutTask that slides it back and hides it 1200 ms
 * later. Any running animation and any pending slide-out are cancelled first, so a new call
 * restarts the sequence. The screen width is computed once, on first use, through a lazy holder
 * backed by ScreenWidthProvider.
 */
package app.solve.tip;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseApplication;
import app.view.effect.ViewUtils;
import app.homework.solve.R;
import app.toast.ToastUtils;
import app.util.DisplayUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class HorizontalTip {
    /**
     * Kotlin property metadata for the lazily delegated screenWidth, holding one entry.
     */
    public static final KProperty[] delegatedProperties;
    public final Lazy screenWidth;
    /**
     * The slide-out runnable most recently posted to the main handler, kept so that a later show
     * can remove it before it runs.
     */
    public Runnable hideTask;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    public final Context context;
    public final View tipView;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl screenWidthReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HorizontalTip.class), "screenWidth", "getScreenWidth()I");
        Reflection.property1(screenWidthReference);
        properties[0] = screenWidthReference;
        delegatedProperties = properties;
    }

    public HorizontalTip(Context context, View view) {
        this.context = context;
        this.tipView = view;
        this.screenWidth = LazyKt.lazy(ScreenWidthProvider.INSTANCE);
    }

    public final void show(String message, TabDirection direction) {
        float startX;
        float endX;
        // Any other direction, null included, falls back to a short toast.
        if (direction == TabDirection.LEFT_HORIZONTAL || direction == TabDirection.RIGHT_HORIZONTAL) {
            ObjectAnimator objectAnimator = this.showAnimator;
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            ObjectAnimator objectAnimator2 = this.hideAnimator;
            if (objectAnimator2 != null) {
                objectAnimator2.cancel();
            }
            Runnable runnable = this.hideTask;
            if (runnable != null) {
                BaseApplication.Companion.getMainHandler().removeCallbacks(runnable);
            }
            View view = this.tipView;
            view.setRotation(direction.degrees);
            TextView textView = (TextView) view.findViewById(R.id.text);
            if (textView != null) {
                textView.setText(message);
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            if (imageView != null) {
                ViewUtils.setVisibility(imageView, View.GONE);
            }
            ViewUtils.setVisibility(view, View.VISIBLE);
            // At most the screen width, and an unspecified height. The measured sizes must be
            // valid before the offsets below are computed.
            view.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The tip slides in from the screen edge by 24dp plus half of its height.
            if (direction == TabDirection.RIGHT_HORIZONTAL) {
                // Example: measured width 300, height 100 and density 3 give startX -150 and endX
                // 72.5 - 150 + 50 = -27.5. The height is halved with integer division, so a height
                // of 101 also adds 50.
                startX = -(this.tipView.getMeasuredWidth() / 2.0f);
                endX = DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 24 + 0.5f + startX + this.tipView.getMeasuredHeight() / 2;
            } else {
                // Mirrors the other side. Screen width 1080, measured width 300, height 100 and
                // density 3 give startX 930 and endX 930 - 72.5 - 50 = 807.5.
                startX = getScreenWidth() - this.tipView.getMeasuredWidth() / 2.0f;
                endX = startX - (DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 24 + 0.5f) - this.tipView.getMeasuredHeight() / 2;
            }
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(this.tipView, "translationX", new float[]{startX, endX});
            objectAnimator3.setDuration(200L);
            this.showAnimator = objectAnimator3;
            objectAnimator3.start();
            // The slide-out receives endX as its start and startX as its end, so it retraces the
            // slide-in path.
            TipSlideOutTask slideOutTask = new TipSlideOutTask(this, endX, startX);
            BaseApplication.Companion.getMainHandler().postDelayed(slideOutTask, 1200L);
            this.hideTask = slideOutTask;
            return;
        }
        ToastUtils.showToast(this.context, message, Toast.LENGTH_SHORT);
    }

    /**
     * The first call runs ScreenWidthProvider, and later calls reuse the cached value.
     */
    public final int getScreenWidth() {
        Lazy lazyScreenWidth = this.screenWidth;
        KProperty property = delegatedProperties[0];
        return ((Number) lazyScreenWidth.getValue()).intValue();
    }
}
