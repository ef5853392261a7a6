/*
 * Acts as the host configuration for the feedback library: it reports the feature as enabled,
 * opens the in-app help center for feedback, and supplies the top activity, the app package name
 * and a fixed rating API base URL.
 */
package com.fenrozo.business.rating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;
import app.util.ActivityTracker;

import com.fenrozo.commonbusiness.service.helpcenter.IHelpService;

import feedback.host.FeedbackHost;

import org.json.JSONObject;

import app.router.RouteBuilder;

public final class FeedbackConfig implements FeedbackHost {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void openFeedback(Context context, String host) {
        Bundle bundle = new Bundle();
        // The help center page loads the app feedback URL taken from the registered help service,
        // and the boolean flag marks the page as opened from the help center.
        bundle.putString("help_center_load_url",
                ServiceRegistry.getService(IHelpService.class).getAppFeedbackUrl());
        bundle.putBoolean("from_help_center", true);
        RouteBuilder routeBuilder = RouteBuilder.createHolder(context, "//help_center/main");
        routeBuilder.intent.putExtras(bundle);
        routeBuilder.open();
    }

    public Activity getCurrentActivity() {
        return ActivityTracker.getTopActivity();
    }

    public void onEvent(String str, JSONObject jsonObject) {
    }

    public String getAppPackage() {
        return BaseApplication.Companion.getInstance().getPackageName();
    }

    public String getBaseUrl() {
        return "https://rating-api.example";
    }

    public FeedbackConfig(String str) {
    }
}
