package com.fenrozo.business.document.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;

import app.homework.solve.R;
import app.base.page.BaseActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Full-screen view of one bitmap. The bitmap comes through the static pdfBitmap field rather than
 * the intent, so set it with Companion.setPdfBitmap before starting this activity.
 */
public final class PdfBigActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all instances. onDestroy recycles the bitmap its page shows and clears this field
     * while it still holds that bitmap, so the caller must not use the bitmap after handing it over.
     */
    public static Bitmap pdfBitmap;
    /** The bitmap this page shows, or null while it keeps loading. */
    public Bitmap shownBitmap;
    public HashMap _$_findViewCache;

    // Looks up a view by id once and caches it.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.document.detail.PdfBigActivity", "onCreate", true);
        this.setActivityTransType(-1);
        super.onCreate(savedInstanceState);
        this.applyStatusBarColorDefault();
        ((PhotoView) this._$_findCachedViewById(R.id.vr)).setOnClickListener(new BackClickListener(0, this));
        ((PressImageView) this._$_findCachedViewById(R.id.y6)).setOnClickListener(new BackClickListener(1, this));
        // The loading view stays on unless a usable bitmap is found below, so a missing or
        // recycled bitmap leaves the page loading.
        CommonLoadingView loadingView = (CommonLoadingView) this._$_findCachedViewById(R.id.st);
        if (loadingView != null) {
            loadingView.setLoading(true);
        }

        Bitmap bitmap = pdfBitmap;
        // A recycled bitmap can't be drawn, so it is treated the same as none.
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap = null;
        }

        if (bitmap != null) {
            ((PhotoView) this._$_findCachedViewById(R.id.vr)).setImageBitmap(bitmap);
            this.shownBitmap = bitmap;
            loadingView = (CommonLoadingView) this._$_findCachedViewById(R.id.st);
            if (loadingView != null) {
                loadingView.setLoading(false);
            }
        }

        ActivityAgent.onTrace("com.fenrozo.business.document.detail.PdfBigActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c7;
    }

    @Override
    public void onBackPressed() {
        // finishAfterTransition lets any entering transition play in reverse before the activity
        // closes.
        this.finishAfterTransition();
    }

    @Override
    public void onDestroy() {
        // Recycles the bitmap this page shows, unless the page is only recreated (a rotation) and
        // its new instance shows it again. A fresh bitmap handed to a newer page stays; clearing the
        // field while it holds this one makes a later open without a fresh bitmap keep loading
        // instead of reusing it.
        Bitmap bitmap = this.shownBitmap;
        if (bitmap != null && !this.isChangingConfigurations()) {
            bitmap.recycle();
            if (pdfBitmap == bitmap) {
                pdfBitmap = null;
            }
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.document.detail.PdfBigActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.document.detail.PdfBigActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.document.detail.PdfBigActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * onCreate reads the field once, so a bitmap set after the activity has started is not
         * shown.
         */
        public final void setPdfBitmap(Bitmap bitmap) {
            PdfBigActivity.pdfBitmap = bitmap;
        }
    }
}
