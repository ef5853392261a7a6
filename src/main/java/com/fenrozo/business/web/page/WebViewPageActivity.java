/*
 * Base activity that hosts a WebViewPage fragment and acts as its toolbar host and JS bridge
 * callback. onCreate adds the fragment once with the intent extras, or reattaches to one already
 * restored in the container. Later toolbar, back, result and tracking calls go to that fragment
 * when present. Each created instance stays in activeActivities until onDestroy. Subclasses read
 * extras before calling super.onCreate and override the layout, handleMessage and onUrlLoad.
 */
package com.fenrozo.business.web.page;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import app.web.page.WebViewPage;
import app.base.page.BaseActivity;
import app.webview.bridge2.JsBridgeCallback;
import app.webview.bridge2.WebActionHandler;
import app.router.RouteBuilder;
import tracking.page.TrackHandler;

import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public class WebViewPageActivity extends BaseActivity implements WebActionHandler, JsBridgeCallback {
    /**
     * Holds each live instance from onCreate to onDestroy; here it is touched only from those
     * lifecycle callbacks on the main thread.
     */
    public static final LinkedList<WebViewPageActivity> activeActivities = new LinkedList<>();
    /**
     * Null when the restored fragment is not a WebViewPage; the forwarding methods check for null,
     * while the tracking getters return the field as it is.
     */
    public WebViewPage webFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.WebViewPageActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        activeActivities.add(this);
        Bundle extrasBundle = this.getIntent().getExtras();
        // Read once here: in debug mode the left icon finishes the activity at once instead of
        // passing through onBackPressed.
        final boolean isDebug = extrasBundle != null ? extrasBundle.getBoolean("is_debug", false) : false;
        CommonToolBar toolBar = (CommonToolBar) this.findCachedView(R.id.web_tool_bar);
        if (toolBar != null) {
            final class LeftIconClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    if (isDebug) {
                        WebViewPageActivity.this.finish();
                    } else {
                        WebViewPageActivity.this.onBackPressed();
                    }
                    return Unit.INSTANCE;
                }

                public LeftIconClick() {
                    super(0);
                }
            }
            toolBar.setLeftIconClick(new LeftIconClick());
        }
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.web_fragment_container);
        // A null fragment means a first launch; after recreation the fragment manager restores the
        // old fragment, and adding another would stack a second one on it.
        if (fragment == null) {
            WebViewPage webView = new WebViewPage();
            this.webFragment = webView;
            Bundle bundle = new Bundle();
            Bundle originExtras = this.getIntent().getExtras();
            // Without extras the fragment gets an empty bundle, so intent_key_show_toolbar is
            // absent rather than true.
            if (originExtras != null) {
                bundle.putAll(originExtras);
                // Written explicitly so the flag defaults to true when the intent lacks it.
                bundle.putBoolean("intent_key_show_toolbar", this.getIntent().getBooleanExtra("intent_key_show_toolbar", true));
            }

            webView.setArguments(bundle);
            webView.setToolbar(this);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.web_fragment_container, webView);
            transaction.commit();
        } else {
            this.webFragment = fragment instanceof WebViewPage ? (WebViewPage) fragment : null;
            WebViewPage it = this.webFragment;
            if (it != null) {
                it.setToolbar(this);
            }
        }
        ActivityAgent.onTrace("com.fenrozo.business.web.page.WebViewPageActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.WebViewPageActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.web.page.WebViewPageActivity", "onResume", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activeActivities.remove(this);
    }

    @Override
    public TrackHandler getTrackHandler() {
        return this.webFragment;
    }

    @Override
    public TrackHandler getNextHandler() {
        return this.webFragment;
    }

    /**
     * Treats data as a route and opens it with this activity's extras attached.
     */
    @Override
    public void handleMessage(String data) {
        RouteBuilder route = RouteBuilder.createHolder(this, data);
        Bundle extras = this.getIntent().getExtras();
        route.intent.putExtras(extras);
        route.open();
    }

    @Override
    public void reportEvent(String event, JSONObject jsonData) {
        WebViewPage it = this.webFragment;
        if (it != null) {
            it.reportEvent(event, jsonData);
        }

    }

    /**
     * Ignores both arguments and always finishes.
     */
    @Override
    public void reportStatus(Integer status, String params) {
        this.finish();
    }

    /**
     * The fragment gets the first chance; only when it declines, or there is none, does the
     * activity finish via reportStatus.
     */
    @Override
    public void onBackPressed() {
        WebViewPage it = this.webFragment;
        boolean handled;
        if (it != null) {
            handled = it.onBackPressed();
        } else {
            handled = false;
        }

        if (!handled) {
            this.reportStatus(1, null);
        }

    }

    /**
     * The toolbar is hidden while a page loads and shown again when loading finishes.
     */
    @Override
    public void onPageStart() {
        CommonToolBar toolBar = (CommonToolBar) this.findCachedView(R.id.web_tool_bar);
        if (toolBar != null) {
            toolBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageFinish() {
        CommonToolBar toolBar = (CommonToolBar) this.findCachedView(R.id.web_tool_bar);
        if (toolBar != null) {
            toolBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A null url shows an empty title.
     */
    @Override
    public void onUrlLoad(String url) {
        CommonToolBar toolBar = (CommonToolBar) this.findCachedView(R.id.web_tool_bar);
        if (toolBar != null) {
            toolBar.setTitle(url == null ? "" : url);
        }

    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // the override configuration is only applied above API level 25
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Results go to the fragment after the activity's own handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WebViewPage it = this.webFragment;
        if (it != null) {
            it.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.WebViewPageActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Caches lookups by id; a null result is stored but counts as a miss, so a missing view is
     * looked up again on each call.
     */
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

    public HashMap viewCache;
}
