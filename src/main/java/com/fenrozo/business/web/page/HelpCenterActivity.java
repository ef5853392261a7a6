/*
 * Help center web page that works out which URL to open from its intent before the base activity
 * builds the web fragment. onCreate writes the chosen URL and a visible-toolbar flag back into the
 * intent. When opened from a push, it reports that message as read. Unless opened from within the
 * help center, it clears the message red dot. Links passed to handleMessage open a new help center
 * page that carries the same extras.
 */
package com.fenrozo.business.web.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;

import app.args.PageArguments;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HelpCenterActivity extends WebViewPageActivity {
    public String url;
    public boolean fromPush;
    public boolean fromHelpCenter;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onCreate", true);
        Intent intent = this.getIntent();
        Bundle extras;
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }
        PageArguments arguments = new PageArguments(extras);
        // All parsing is skipped when the intent has no extras, which leaves url null and both
        // flags false.
        if (extras != null) {
            this.url = arguments.bundle.getString("url", null);
            String defaultUrl = "https://www.help-center.example/helper/faq";
            // An empty url extra falls back to help_center_load_url, and a missing one to the
            // built-in FAQ address.
            if (this.url == null || this.url.length() == 0) {
                this.url = arguments.bundle.getString("help_center_load_url", "https://www.help-center.example/helper/faq");
            }

            // Written back before super.onCreate because the base class copies the intent extras
            // into the fragment arguments there; the toolbar flag is forced to true here.
            this.getIntent().putExtra("url", this.url);
            this.getIntent().putExtra("intent_key_show_toolbar", true);
            this.fromPush = arguments.getBoolean("from_push", false);
            this.fromHelpCenter = arguments.getBoolean("from_help_center", false);
            Logger.i("web-HelpCenterActivity", LogBuilder.begin("parseBundle, fromPush:").append(this.fromPush).toString());
            if (this.fromPush) {
                // A missing msg_id is reported as 0.
                long msgId = arguments.getLong("msg_id", 0L);
                ServiceRegistry.getService(IMsgService.class).reportReadStatus(msgId);
            }

            Logger.i("web-HelpCenterActivity", LogBuilder.begin("parseBundle, fromHelpCenter:").append(this.fromHelpCenter).toString());
            if (!this.fromHelpCenter) {
                ServiceRegistry.getService(IMsgService.class).clearReddot();
            }

            // Uses the default when help_center_load_url was present but empty.
            this.url = (this.url != null && this.url.length() != 0) ? this.url : defaultUrl;
            LogBuilder.appendAndLog(LogBuilder.begin("parseBundle, openUrl:"), this.url, "web-HelpCenterActivity");
        }

        super.onCreate(savedInstanceState);
        // Back goes through onBackPressed, which gives the web fragment the first chance before
        // the activity finishes.
        CommonToolBar toolBar = (CommonToolBar) this.findCachedView(R.id.help_center_tool_bar);
        if (toolBar != null) {
            final class BackClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    HelpCenterActivity.this.onBackPressed();
                    return Unit.INSTANCE;
                }

                public BackClick() {
                    super(0);
                }
            }
            toolBar.setLeftIconClick(new BackClick());
        }
        ServiceRegistry.getService(IMainService.class).uploadRecentlyALog("HelpCenter");
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_center;
    }

    /**
     * Opens a fresh help center page instead of navigating in place: the current extras are
     * copied, then url is overwritten with data.
     */
    @Override
    public void handleMessage(String data) {
        RouteBuilder route = RouteBuilder.createHolder(this, "//help_center/main");
        Bundle extras = this.getIntent().getExtras();
        route.intent.putExtras(extras);
        route.intent.putExtra("url", data);
        route.open();
    }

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

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
