/*
 * Stand-in for the AppsFlyer SDK (not served by any registry here): com.appsflyer.AppsFlyerLib.
 * Install attribution is not available: events are dropped and there is no AppsFlyer id.
 */
package com.appsflyer;

import android.content.Context;

import java.util.Map;

/** AppsFlyer entry; not available. */
public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Sets up attribution with the dev key; the listener is told nothing, since attribution is not available. */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void startTracking(Context context) {
    }

    /** The AppsFlyer id of this install; none, since attribution is not available. */
    public String getAppsFlyerUID(Context context) {
        return null;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> values) {
    }
}
