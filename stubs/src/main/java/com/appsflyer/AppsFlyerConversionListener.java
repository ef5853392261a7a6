/*
 * Stand-in for the AppsFlyer SDK (not served by any registry here): com.appsflyer.AppsFlyerConversionListener.
 */
package com.appsflyer;

import java.util.Map;

/** Told the install attribution results. */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
