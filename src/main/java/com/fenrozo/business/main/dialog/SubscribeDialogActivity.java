/*
 * Hosts the follow-teacher sheet for a URI carrying teacher_id and invite_code query parameters.
 * When either parameter is missing or empty, it logs and reports an invalid-URI event, then
 * finishes. Otherwise it binds both values to a new SubscribeDialog and shows it. The dialog is
 * kept in a field so that onResume can show a pending alert. getPageInfo names the page for
 * tracking.
 */
package com.fenrozo.business.main.dialog;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;

import app.base.page.BaseActivity;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import app.security.metasec.MetasecHandle;
import app.util3.CommonUtils;
import tracking.report.EventReporter;

public final class SubscribeDialogActivity extends BaseActivity {
    public SubscribeDialog subscribeDialog;

    @Override
    public void onCreate(Bundle bundle) {
        // The onTrace calls with true and false bracket the body of each lifecycle method.
        ActivityAgent.onTrace("com.fenrozo.business.main.dialog.SubscribeDialogActivity", "onCreate", true);
        super.onCreate(bundle);
        // Any exception from the lookup or logging is swallowed so that it can't stop the activity
        // from opening.
        try {
            MetasecHandle callback = CommonUtils.getMetasecHandle("2714");
            if (callback != null)
                callback.tracker.logEvent("enter_activity");
        } catch (Exception exception) {
        }
        // The same animation is given for both enter and exit.
        overridePendingTransition(app.homework.solve.R.anim.aq, app.homework.solve.R.anim.aq);
        SubscribeDialog subscribedialog = new SubscribeDialog(this);
        subscribedialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        Uri data = getIntent().getData();
        String teacherId;
        if (data != null)
            teacherId = data.getQueryParameter("teacher_id");
        else
            teacherId = null;
        String inviteCode;
        if (data != null)
            inviteCode = data.getQueryParameter("invite_code");
        else
            inviteCode = null;
        // Both parameters must be non-empty; an intent without data counts as invalid.
        if (teacherId == null || teacherId.length() == 0 || inviteCode == null || inviteCode.length() == 0) {
            Logger.e("SubscribeDialog", "invalid teacherId=" + teacherId + " or inviteCode=" + inviteCode);
            TrackEvent trackEvent = TrackEvent.create("teacher_follow_popup_invalid_uri");
            // The event records the raw values, which may be null.
            trackEvent.putString("inviteCode", inviteCode);
            trackEvent.putString("teacherId", teacherId);
            EventReporter.report(this, trackEvent);
            finish();
        } else {
            // bindParams runs before show, so the info request starts first. The field is set only
            // on this path, so onResume skips resumePendingShow after an invalid URI.
            subscribedialog.bindParams(teacherId, inviteCode);
            subscribedialog.show();
            subscribeDialog = subscribedialog;
        }
        ActivityAgent.onTrace("com.fenrozo.business.main.dialog.SubscribeDialogActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return app.homework.solve.R.layout.fg;
    }

    @Override
    public PageInfo getPageInfo() {
        BaseActivity baseactivity = this;
        boolean flag;
        // The page info is created only on the first call; later calls return the stored one.
        if (getCurPageInfo() == null)
            flag = true;
        else
            flag = false;
        if (!flag)
            baseactivity = null;
        if (baseactivity != null)
            baseactivity.setCurPageInfo(PageInfo.create("teacher_subscribe_page"));
        return getCurPageInfo();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.main.dialog.SubscribeDialogActivity", "onResume", true);
        super.onResume();
        // Gives the sheet a chance to show a follow alert that was deferred while the activity was
        // not resumed.
        if (subscribeDialog != null)
            subscribeDialog.resumePendingShow();
        ActivityAgent.onTrace("com.fenrozo.business.main.dialog.SubscribeDialogActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean flag) {
        ActivityAgent.onTrace("com.fenrozo.business.main.dialog.SubscribeDialogActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(flag);
    }
}
