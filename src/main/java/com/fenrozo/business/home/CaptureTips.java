/*
 * Drives a HintPopup anchored on a CircleAnimView inside a ConstraintLayout and follows lifecycle
 * events once registered as an observer. Resume restarts the animation and, when shouldShowTip
 * allows it, shows the popup once the anchor is laid out and records the display in the default_sp
 * store. Pause stops the animation. Destroy detaches the popup view and cancels its pending show
 * and hide runnables. The popup is created lazily, and only when both views were supplied.
 */
package com.fenrozo.business.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.cache.KevaRepoManager;
import app.main.business.home.HintLayoutListener;
import app.home.recent.HintPopup;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CaptureTips implements LifecycleObserver {
    public static final /* synthetic */ KProperty[] delegatedProperties;
    public final Lazy floatCaptureTipDelegate;
    public final ConstraintLayout rootLayout;
    public final CircleAnimView circleAnimView;

    static {
        // Describes floatCaptureTip as a read-only property whose value comes from
        // floatCaptureTipDelegate.
        PropertyReference1Impl floatCaptureTipProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CaptureTips.class), "floatCaptureTip", "getFloatCaptureTip()Lcom/fenrozo/business/home/FloatCaptureTip;");
        Reflection.property1(floatCaptureTipProperty);
        delegatedProperties = new KProperty[]{floatCaptureTipProperty};
    }

    public CaptureTips(ConstraintLayout constraintLayout, CircleAnimView circleAnimView) {
        this.rootLayout = constraintLayout;
        this.circleAnimView = circleAnimView;
        // The factory runs on the first getValue call and yields null when either view is missing;
        // Kotlin's lazy caches that null like any other value.
        this.floatCaptureTipDelegate = LazyKt.lazy(new Function0<HintPopup>() {
            @Override
            public final HintPopup invoke() {
                ConstraintLayout constraintLayout2 = CaptureTips.this.rootLayout;
                return (constraintLayout2 == null || CaptureTips.this.circleAnimView == null) ? null : new HintPopup(constraintLayout2, CaptureTips.this.circleAnimView);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Reading the value here creates the popup if it was never requested, only so that it can
        // be torn down.
        HintPopup value = (HintPopup) this.floatCaptureTipDelegate.getValue();
        if (value != null) {
            // The content view is removed only while it is still a child of the popup's own
            // container, so a view that is already detached or moved elsewhere is left alone.
            if (Intrinsics.areEqual(value.getContentView().getParent(), value.container)) {
                value.container.removeView(value.getContentView());
            }
            // Pending show and hide runnables are cancelled so that neither can fire after
            // destruction.
            value.getContentView().removeCallbacks(value.showRunnable);
            value.getContentView().removeCallbacks(value.hideRunnable);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        CircleAnimView circleAnimView = this.circleAnimView;
        if (circleAnimView != null) {
            circleAnimView.stopAnimation();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        CircleAnimView circleAnimView = this.circleAnimView;
        if (circleAnimView != null) {
            circleAnimView.restartAnimation();
            circleAnimView.getContext();
            if (shouldShowTip()) {
                HintPopup value = (HintPopup) this.floatCaptureTipDelegate.getValue();
                // A popup that is already attached is skipped, so repeated resumes do not show it
                // twice.
                if (value != null && !value.getContentView().isAttachedToWindow()) {
                    View anchor = value.anchor;
                    if (anchor != null) {
                        // Show right away once the anchor is laid out, otherwise wait for its next layout pass
                        if (ViewCompat.isLaidOut(anchor) && !anchor.isLayoutRequested()) {
                            value.show();
                        } else {
                            anchor.addOnLayoutChangeListener(new HintLayoutListener(value));
                        }
                    }
                    // The shown flag is stored right away, even when showing is deferred to the
                    // anchor's next layout pass.
                    KevaRepoManager.INSTANCE.openRepo(value.anchor.getContext(), "default_sp").keva.storeBoolean("capture_tip_window_shown", true);
                }
            }
        }
    }

    /**
     * Gates the popup branch in onResume; because it returns false, onResume only restarts the
     * animation.
     */
    public final boolean shouldShowTip() {
        return false;
    }
}
