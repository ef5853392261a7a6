/*
 * Settings screen that fills a vertical list with rows for language, help-centre feedback, book
 * upload, about and cache size. Each row is built by its item as a view paired with layout params.
 * The list is built in onCreate and rebuilt from scratch in onNewIntent. showLoading and
 * dismissLoading share one lazily created loading dialog.
 */
package com.fenrozo.business.profile.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.base.BaseApplication;
import app.profile.actions.SettingsClickHandler;
import app.profile.actions.UploadBookAction;
import app.cache.view.ActionItem;
import app.cache.view.CacheSizeItem;
import app.cache.view.CacheViewFactory;
import app.cache.view.ClearCacheItem;
import app.base.page.BaseActivity;
import app.homework.solve.R;
import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import tracking.page.PageInfo;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.dialog.MessageLoadingDialog;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.helpcenter.IHelpService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class ProfileSettingsActivity extends BaseActivity {
    /**
     * Created on the first showLoading and reused for later shows; null until then.
     */
    public MessageLoadingDialog loadingDialog;
    /**
     * Maps view ids to the children found by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Does nothing if showLoading has not yet been called.
     */
    public final void dismissLoading() {
        MessageLoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Rows appear in the order they are added to arrayList; each item's createView returns a Pair
     * whose first value is the row view and whose second is its layout params.
     */
    public final void populateSettings() {
        CommonToolBar commonToolBar = (CommonToolBar) findCachedView(R.id.a5k);
        if (commonToolBar != null) {
            commonToolBar.setTitle(BaseApplication.Companion.getInstance().getString(R.string.vl));
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ClearCacheItem("//account/select_language", null, R.string.bl));
        Bundle bundle = new Bundle();
        // The help row carries the feedback URL from the registered help service, plus a flag
        // marking that it was opened from the help centre.
        bundle.putString("url", ServiceRegistry.getService(IHelpService.class).getAppFeedbackUrl());
        bundle.putBoolean("from_help_center", true);
        arrayList.add(new ActionItem("//help_center/main", null, R.string.c6, false, bundle, null, null, 64));
        // The upload row has no route and handles taps through UploadBookAction instead.
        arrayList.add(new ActionItem(null, null, R.string.a_u, false, null, null, new UploadBookAction(this), 32));
        arrayList.add(new ActionItem("//account/about", null, R.string.a6, false, null, null, null, 64));
        CacheSizeItem cacheSizeItem = new CacheSizeItem();
        // Taps on the cache-size row go to SettingsClickHandler for this activity.
        cacheSizeItem.onClick = new SettingsClickHandler(this);
        arrayList.add(cacheSizeItem);
        ArrayList views = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            views.add(((CacheViewFactory) iterator.next()).createView(this));
        }
        for (Pair<?, ?> viewLayoutPair : (ArrayList<Pair<?, ?>>) views) {
            // Rows are skipped without notice if the list container is missing.
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.rc);
            if (linearLayout != null) {
                linearLayout.addView((View) viewLayoutPair.getFirst(), (ViewGroup.LayoutParams) viewLayoutPair.getSecond());
            }
        }
    }

    public final void showLoading() {
        // Only one dialog is created, so repeated calls show the same instance again.
        if (this.loadingDialog == null) {
            this.loadingDialog = new MessageLoadingDialog(this, EventReporter.getString(R.string.v5), true);
        }
        BaseDialog baseDialog = this.loadingDialog;
        if (baseDialog != null) {
            baseDialog.show();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ib;
    }

    @Override
    public PageInfo getPageInfo() {
        // Page info is created on first use under the settings_tab name and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("settings_tab"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.profile.settings.ProfileSettingsActivity", "onCreate", true);
        super.onCreate(bundle);
        // The list is built after super.onCreate returns, between the start and end trace markers.
        populateSettings();
        CommonToolBar commonToolBar = (CommonToolBar) findCachedView(R.id.a5k);
        if (commonToolBar != null) {
            // Tapping the toolbar's left icon finishes the activity.
            commonToolBar.setLeftIconClick(new FinishOnClickAction());
        }
        ActivityAgent.onTrace("com.fenrozo.business.profile.settings.ProfileSettingsActivity", "onCreate", false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.rc);
        if (linearLayout != null) {
            // Existing rows are removed first, because populateSettings only appends and would
            // otherwise add a second copy of each row.
            linearLayout.removeAllViews();
        }
        populateSettings();
    }

    /**
     * No-argument Kotlin function used for the toolbar's left icon; it finishes the activity and
     * returns Unit.
     */
    private final class FinishOnClickAction extends Lambda implements Function0 {
        public FinishOnClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            ProfileSettingsActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Same lookup cache as in the level view: a null lookup is stored but retried on the next
     * call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // Marks the start of the focus-change trace before passing the call to the superclass.
        ActivityAgent.onTrace("com.fenrozo.business.profile.settings.ProfileSettingsActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public void onResume() {
        // Wraps super.onResume with start and end trace markers.
        ActivityAgent.onTrace("com.fenrozo.business.profile.settings.ProfileSettingsActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.profile.settings.ProfileSettingsActivity", "onResume", false);
    }
}
