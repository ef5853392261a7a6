/*
 * Web page activity for settings pages that shows a fixed title instead of the loaded URL. It
 * reads the page name and title from intent extras before the base setup runs. After that setup it
 * sets its own toolbar left-icon action, which closes the activity. The page name feeds the
 * tracking PageInfo, which is built on first request.
 */
package com.fenrozo.business.web.page;

import android.os.Bundle;
import android.view.View;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.main.IMainService;

import app.service.registry.ServiceRegistry;
import tracking.page.PageInfo;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AboutUrlBrowserActivity extends WebViewPageActivity {
    /**
     * View cache used by this class's findCachedView, separate from the base class field of the
     * same name.
     */
    public HashMap viewCache;
    public String pageName = "";
    public String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.AboutUrlBrowserActivity", "onCreate", true);
        this.getIntent().getStringExtra("url");
        String pageNameExtra = this.getIntent().getStringExtra("bundle_key_page_name");
        // Missing extras become empty strings, so the later title and blank checks never see null.
        this.pageName = pageNameExtra == null ? "" : pageNameExtra;
        String titleExtra = this.getIntent().getStringExtra("bundle_key_title");
        this.title = titleExtra == null ? "" : titleExtra;
        // Called before super.onCreate, so the language change is in place before the base class
        // builds the page.
        ServiceRegistry.getService(IMainService.class).changeLanguage(this);
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so this close action is applied after the base class's
        // left-icon action.
        CommonToolBar toolBar = (CommonToolBar) this.findCachedView(R.id.web_tool_bar);
        if (toolBar != null) {
            final class CloseClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    AboutUrlBrowserActivity.this.finish();
                    return Unit.INSTANCE;
                }

                public CloseClick() {
                    super(0);
                }
            }
            toolBar.setLeftIconClick(new CloseClick());
        }
        CommonToolBar titleBar = (CommonToolBar) this.findCachedView(R.id.web_tool_bar);
        if (titleBar != null) {
            titleBar.setTitle(this.title);
        }
        ActivityAgent.onTrace("com.fenrozo.business.web.page.AboutUrlBrowserActivity", "onCreate", false);
    }

    @Override
    public String enterEventName() {
        return "settings_h5_page_show";
    }

    /**
     * Caches lookups by id; a null result is stored but counts as a miss, so a missing view is
     * looked up again on each call.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Passes the stored title to the base method, which puts it on the toolbar, so page loads keep
     * the intent's title instead of the URL.
     */
    @Override
    public void onUrlLoad(String url) {
        super.onUrlLoad(this.title);
    }

    /**
     * Creates PageInfo from pageName only when none exists and pageName is not blank; with a blank
     * name and no earlier info, it returns null.
     */
    @Override
    public PageInfo getPageInfo() {
        AboutUrlBrowserActivity activity;
        if (this.getCurPageInfo() == null && !StringsKt.isBlank((CharSequence) this.pageName)) {
            activity = this;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.setCurPageInfo(PageInfo.create(activity.pageName));
        }

        return this.getCurPageInfo();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.AboutUrlBrowserActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.web.page.AboutUrlBrowserActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.AboutUrlBrowserActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
