/*
 * Exposes install-attribution and deep-link state to the rest of the app. initAppsFlyer queries
 * the install referrer on the first launch only, then starts AppsFlyer with a conversion handler.
 * The getters read static fields of DeepLinkState, which this class fills itself only in the
 * invite-code fallback.
 */
package com.fenrozo.business.growth;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.AppsFlyerLib;
import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.growth.IGrowthService;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.deeplink.DeepLinkParser;
import app.deeplink.InstallReferrerHandler;
import app.deeplink.DeepLinkState;
import app.appsflyer.AppsFlyerConversionHandler;
import app.appsflyer.AppsFlyerEventFilter;
import app.appsflyer.AppsFlyerFlags;
import app.deeplink2.DeferredDeepLinkTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class GrowthServiceImpl implements IGrowthService {
    @Override
    public boolean checkAndShowDeferredDeepLink() {
        // The deferred link task runs synchronously here, and only when its helper allows it; the
        // return value tells whether it ran.
        if (!DeferredDeepLinkTask.helper.canOpenDeferredLink()) {
            return false;
        }
        new DeferredDeepLinkTask().run();
        return true;
    }

    @Override
    public String getDeepLink() {
        return DeepLinkState.afDeepLink;
    }

    @Override
    public String getInstallInviteCode() {
        String str = DeepLinkState.inviteCode;
        // Both null and empty trigger a read from the install_referrer store. The result, possibly
        // null, is written back to the static field, so a code that was never stored causes a
        // fresh read on every call.
        if (str == null || str.length() == 0) {
            DeepLinkState.inviteCode = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "install_referrer").keva.getString("key_referrer_invite_code", null);
        }
        return DeepLinkState.inviteCode;
    }

    @Override
    public void initAppsFlyer(BaseApplication baseApplication) {
        DeepLinkParser deepLinkParser = new DeepLinkParser();
        KevaRepo openRepo = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "install_referrer");

        // The key is written before the query starts, so a query that fails is not retried on
        // later launches.
        if (!openRepo.keva.contains("key_referrer_first_launch")) {
            openRepo.keva.storeBoolean("key_referrer_first_launch", true);
            try {
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(BaseApplication.Companion.getInstance()).build();
                // startConnection reports its result asynchronously; InstallReferrerHandler
                // receives it together with the client it came from.
                referrerClient.startConnection(new InstallReferrerHandler(deepLinkParser, referrerClient));
            } catch (Throwable th) {
                Logger.e("InstallReferrerCall", "queryInstallReferrer call error", th);
            }
        }
        AppsFlyerConversionHandler appsFlyerConversionHandler = new AppsFlyerConversionHandler();
        // init has to come before startTracking; both calls receive the application instance.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", appsFlyerConversionHandler, baseApplication);
        AppsFlyerLib.getInstance().startTracking(baseApplication);
        // The flag is set as soon as tracking starts, not when the handler later receives
        // conversion data.
        AppsFlyerFlags.conversionReceived = true;
    }

    @Override
    public boolean isFirstInstall() {
        return DeepLinkState.firstLaunch;
    }

    @Override
    public boolean isInstallReferrerInit() {
        return DeepLinkState.dataReady;
    }

    @Override
    public void trackAFEvent(String str, JSONObject jSONObject) throws JSONException {
        // Events go through AppsFlyerEventFilter rather than being sent directly, and any
        // JSONException it throws reaches the caller.
        AppsFlyerEventFilter.INSTANCE.handleEvent(str, jSONObject);
    }
}
