/*
 * Full-screen viewer for one question picture. The presenter from createPresenter loads the image
 * and calls back through PictureSubmitCallback. onSubmitStateChanged toggles the loading view, and
 * onPictureReady puts the bitmap into the zoomable PhotoView and stops loading. Tapping the photo
 * or the back button leaves through finishAfterTransition. Page tracking info is built lazily
 * once, with parameters merged from the launching intent.
 */
package com.fenrozo.commonbusiness.imageviewer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;

import app.question.original.PictureSubmitCallback;
import app.base.page.BaseActivity;
import app.base.ui.mvp.BasePresenterActivity;
import app.base.BaseApplication;
import app.view.effect.ViewUtils;
import tracking.page.EventParams;
import tracking.page.PageInfo;
import app.util.DisplayHelper;

import java.io.Serializable;
import java.util.HashMap;

public final class OriginalQuestionActivity extends BasePresenterActivity<OriginalQuestionPresenter> implements PictureSubmitCallback {

    public HashMap viewCache;

    /**
     * Only the first call builds the PageInfo: baseActivity stays null once current page info
     * exists, so later calls return the stored value. An intent extra under
     * key_original_image_extra_params is merged only when it is an EventParams; anything else is
     * ignored.
     */
    @Override
    public PageInfo getPageInfo() {
        BaseActivity baseActivity = null;
        if (getCurPageInfo() == null) {
            baseActivity = this;
        }
        if (baseActivity != null) {
            baseActivity.setCurPageInfo(PageInfo.create("result_detail_page"));
            Intent intent = baseActivity.getIntent();
            Serializable serializableExtra = intent.getSerializableExtra("key_original_image_extra_params");
            if (!(serializableExtra instanceof EventParams)) {
                serializableExtra = null;
            }
            EventParams eventParams = (EventParams) serializableExtra;
            if (eventParams != null) {
                PageInfo curPageInfo = baseActivity.getCurPageInfo();
                if (curPageInfo != null) {
                    curPageInfo.params.merge(eventParams);
                }
            }
        }
        return getCurPageInfo();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dm;
    }

    @Override
    public OriginalQuestionPresenter createPresenter() {
        return new OriginalQuestionPresenter(this);
    }

    /**
     * Called on the main thread by the posted bitmap tasks; the loading view is hidden only after
     * the bitmap is set.
     */
    @Override
    public void onPictureReady(Bitmap bitmap) {
        ((PhotoView) findCachedView(R.id.vr)).setImageBitmap(bitmap);
        onSubmitStateChanged(false);
    }

    @Override
    public void onSubmitStateChanged(boolean z) {
        CommonLoadingView commonLoadingView = (CommonLoadingView) findCachedView(R.id.st);
        if (commonLoadingView != null) {
            commonLoadingView.setLoading(z);
        }
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    /**
     * Lookups go through viewCache first; a null from findViewById is stored but searched again on
     * the next call, because get then returns null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            return null;
        }
        View view = (View) hashMap.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        hashMap.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * finishAfterTransition runs the exit transition when there is one and otherwise finishes the
     * activity as usual.
     */
    @Override
    public void onBackPressed() {
        finishAfterTransition();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The onTrace calls bracket the method with a start mark and an end mark.
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity", "onCreate", true);
        // Set before super.onCreate, so the value is in place while the base activity is created.
        setActivityTransType(-1);
        super.onCreate(bundle);
        applyWindowFlags();
        ((PhotoView) findCachedView(R.id.vr)).setOnClickListener(new BackClickListener(0, this));
        ((PressImageView) findCachedView(R.id.y6)).setOnClickListener(new BackClickListener(1, this));
        PressImageView pressImageView = (PressImageView) findCachedView(R.id.y6);
        int statusBarHeight = ViewUtils.getStatusBarHeight(this);
        // Eight density-independent pixels rounded to the nearest pixel: at density 3 this is
        // 24.5, cast down to 24, so a 72-pixel status bar gives a top margin of 96.
        int topOffset = (int) (DisplayHelper.getDisplayMetrics(BaseApplication.instance).density * 8 + 0.5F);
        // Only the top margin is computed here; it pushes the back button below the status bar.
        ViewUtils.updateMargins(pressImageView, -3, statusBarHeight + topOffset, -3, -3);
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
