/*
 * Shows one image full screen over a black backdrop, with zoom, rotation, share and back buttons.
 * onCreate reads the tag and order id extras, then swaps the "bundle_token" extra for a
 * PreviewDependWrapper from ObjectRegistry, whose depend supplies the image and container size for
 * the tile image view. If no wrapper or depend is registered, it closes at once through
 * onBackPressed. Every view is reached through getCachedView, and the "tutor_receive_order" tag
 * hides y6 and fixes the backdrop alpha. Closing hides the buttons and finishes only once the
 * image view runs the callback it is given.
 */
package com.fenrozo.business.preview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.imageview.preview.LegendTouchTileImageView;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.commonbusiness.service.preview.IPreviewDepend;

import app.registry.ObjectRegistry;
import app.base.page.BaseActivity;
import app.base.BaseApplication;
import app.util.DisplayHelper;
import preview.page.PreviewActivityCallback;
import preview.page.PreviewDependWrapper;
import app.view.effect.ViewUtils;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import tracking.page.TrackEvent;
import unnamed.ImagePreviewClickListener;
import unnamed.ImagePreviewRunnable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class ImagePreviewActivity extends BaseActivity implements LegendTouchTileImageView.ProcessVisibilityCallback {
    /**
     * Maps view id to view and is created on first use. A null from findViewById is stored, but it
     * reads back as absent, so a missing view is looked up again on every call.
     */
    public HashMap viewCache;
    public String previewTag = "";
    public String orderId = "";
    /**
     * Becomes true after the first rotation, so the rotate event is reported at most once per
     * activity instance.
     */
    public boolean rotated;

    @Override
    public void onBackPressed() {
        // Hide the back, share and y6 buttons before the closing animation starts.
        ViewUtils.setVisibility((PressImageView) getCachedView(R.id.xc), View.GONE);
        ViewUtils.setVisibility((PressImageView) getCachedView(R.id.xd), View.GONE);
        ViewUtils.setVisibility((PressImageView) getCachedView(R.id.y6), View.GONE);
        // finish() runs only inside the callback handed to the image view, so with no image view
        // this method only hides the buttons.
        LegendTouchTileImageView legendTouchTileImageView = (LegendTouchTileImageView) getCachedView(R.id.or);
        if (legendTouchTileImageView != null) {
            legendTouchTileImageView.loadWithCallback(new Runnable() {
                @Override
                public final void run() {
                    finish();
                    // Passing 0, 0 suppresses the default window exit animation after finish().
                    overridePendingTransition(0, 0);
                }
            });
        }
    }

    @Override
    public void onVisibilityChanged(boolean it) {
        CommonLoadingView common_loading = (CommonLoadingView) getCachedView(R.id.st);
        if (common_loading != null) {
            common_loading.setLoading(it);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ia;
    }

    /**
     * true adds 90 degrees and false subtracts 90, so two calls with true starting from 0 leave
     * the view at 180. Rotation does not change the layout box, so the layout width and height are
     * then swapped.
     */
    public final void rotateImage(boolean counterClockWise) {
        if (counterClockWise) {
            ((LegendTouchTileImageView) getCachedView(R.id.or)).setRotation(((LegendTouchTileImageView) getCachedView(R.id.or)).getRotation() + 90.0f);
        } else {
            ((LegendTouchTileImageView) getCachedView(R.id.or)).setRotation(((LegendTouchTileImageView) getCachedView(R.id.or)).getRotation() - 90.0f);
        }
        ViewGroup.LayoutParams layoutParams = ((LegendTouchTileImageView) getCachedView(R.id.or)).getLayoutParams();
        // Width and height still hold the pre-rotation size here. A 1080x600 view is laid out 600
        // wide and 1080 tall after requestLayout.
        layoutParams.height = ((LegendTouchTileImageView) getCachedView(R.id.or)).getWidth();
        layoutParams.width = ((LegendTouchTileImageView) getCachedView(R.id.or)).getHeight();
        ((LegendTouchTileImageView) getCachedView(R.id.or)).requestLayout();
        // The event needs a non-blank order id, which only the order entry point in
        // PreviewServiceImpl passes.
        if (!this.rotated && !StringsKt.isBlank(this.orderId)) {
            TrackEvent event = TrackEvent.create("tutor_question_zoom_rotate");
            event.putString("question_id", this.orderId);
            EventReporter.report(this, event);
        }
        this.rotated = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Marks the start of the traced onCreate; the matching false call is the last statement.
        ActivityAgent.onTrace("com.fenrozo.business.preview.ImagePreviewActivity", "onCreate", true);
        // 1 is portrait orientation; the lock is skipped only on API level 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        super.onCreate(savedInstanceState);
        applyWindowFlags();
        String stringExtra = getIntent().getStringExtra("preview_tag");
        // Missing extras become "", so the later areEqual and isBlank checks never see null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.previewTag = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("preview_order_id");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.orderId = stringExtra2;
        // The order mode hides the y6 button from the start; the back and share buttons stay
        // visible.
        if (Intrinsics.areEqual(this.previewTag, "tutor_receive_order")) {
            ((PressImageView) getCachedView(R.id.y6)).setVisibility(View.GONE);
        }
        // Both callbacks are installed before setupImage, so events raised while the image loads
        // reach this activity.
        LegendTouchTileImageView legendTouchTileImageView = (LegendTouchTileImageView) getCachedView(R.id.or);
        if (legendTouchTileImageView != null) {
            legendTouchTileImageView.setCallback(new PreviewActivityCallback(this));
        }
        LegendTouchTileImageView legendTouchTileImageView2 = (LegendTouchTileImageView) getCachedView(R.id.or);
        if (legendTouchTileImageView2 != null) {
            legendTouchTileImageView2.setProcessVisibilityCallback(this);
        }
        DisplayHelper displayHelper = DisplayHelper.INSTANCE;
        PressImageView imv_back = (PressImageView) getCachedView(R.id.xc);
        float density = LogBuilder.getDisplayMetrics(BaseApplication.Companion).density;
        float size = 18;
        // the size in pixels is computed but not passed on
        Integer.valueOf((int) ((density * size) + 0.5f));
        displayHelper.setupPressEffect(imv_back, this);
        PressImageView imv_share = (PressImageView) getCachedView(R.id.xd);
        Integer.valueOf((int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * size) + 0.5f));
        displayHelper.setupPressEffect(imv_share, this);
        // A missing token defaults to 0. The wrapper is looked up, not created, so only data
        // registered by the opener is found.
        PreviewDependWrapper previewDependWrapper = (PreviewDependWrapper) ObjectRegistry.INSTANCE.get(getIntent().getIntExtra("bundle_token", 0));
        if (previewDependWrapper == null || previewDependWrapper.depend == null) {
            // No return follows, so the click listeners and backdrop below are still set up while
            // the activity closes.
            onBackPressed();
        } else {
            IPreviewDepend depend = previewDependWrapper.depend;
            LegendTouchTileImageView legendTouchTileImageView3 = (LegendTouchTileImageView) getCachedView(R.id.or);
            if (legendTouchTileImageView3 != null) {
                // The container width and height come from the depend; OrderPreviewDepend gives
                // (0, 0).
                legendTouchTileImageView3.setupImage(this, depend.getLegendImage(), depend.getImageContainerSize().getFirst().intValue(), depend.getImageContainerSize().getSecond().intValue(), new ImagePreviewRunnable(0, this), new ImagePreviewRunnable(1, this));
            }
            LegendTouchTileImageView legendTouchTileImageView4 = (LegendTouchTileImageView) getCachedView(R.id.or);
            if (legendTouchTileImageView4 != null) {
                legendTouchTileImageView4.reset2();
            }
        }
        ((PressImageView) getCachedView(R.id.xd)).setOnClickListener(new ImagePreviewClickListener(0, this));
        ((PressImageView) getCachedView(R.id.xc)).setOnClickListener(new ImagePreviewClickListener(1, this));
        // Alpha 1.0 gives opaque black, except in order mode, where applyBackgroundAlpha uses its
        // fixed color.
        applyBackgroundAlpha(1.0f);
        ActivityAgent.onTrace("com.fenrozo.business.preview.ImagePreviewActivity", "onCreate", false);
    }

    /**
     * Bit 0 of i set means the caller omitted alpha, so f is replaced by 1.0f. For example, i = 1
     * and f = 0.3 apply 1.0.
     */
    public static void applyBackgroundAlpha$default(ImagePreviewActivity imagePreviewActivity, float f, int i) {
        if ((i & 1) != 0) {
            f = 1.0f;
        }
        imagePreviewActivity.applyBackgroundAlpha(f);
    }

    /**
     * Alpha is scaled to 0..255 and truncated, so 0.5 gives 127. The order tag ignores alpha and
     * always uses 204, about 80% black. Each call installs a new root click listener that closes
     * the preview, replacing the previous one.
     */
    public final void applyBackgroundAlpha(float alpha) {
        if (Intrinsics.areEqual(this.previewTag, "tutor_receive_order")) {
            FrameLayout fl_host_root = (FrameLayout) getCachedView(R.id.z3);
            if (fl_host_root != null) {
                fl_host_root.setBackgroundColor(Color.argb(204, 0, 0, 0));
            }
        } else {
            int color = Color.argb((int) (255 * alpha), 0, 0, 0);
            FrameLayout fl_host_root2 = (FrameLayout) getCachedView(R.id.z3);
            if (fl_host_root2 != null) {
                fl_host_root2.setBackgroundColor(color);
            }
        }
        FrameLayout fl_host_root3 = (FrameLayout) getCachedView(R.id.z3);
        if (fl_host_root3 != null) {
            fl_host_root3.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Casts are left to callers, so a wrong id and type pair fails at the call site.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(i, findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onResume() {
        // Brackets super.onResume() between start and end trace calls.
        ActivityAgent.onTrace("com.fenrozo.business.preview.ImagePreviewActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.preview.ImagePreviewActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.preview.ImagePreviewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
