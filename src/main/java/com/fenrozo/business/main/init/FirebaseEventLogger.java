/*
 * Receives the device id once it is loaded and sets it as the Firebase Analytics user id of the
 * application.
 */
package com.fenrozo.business.main.init;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.BaseApplication;
import app.common.result.DeviceIdListener;

public final class FirebaseEventLogger implements DeviceIdListener {
    @Override
    public void onDeviceIdLoaded(String str) {
        FirebaseAnalytics.getInstance(BaseApplication.Companion.getInstance()).setUserId(str);
    }
}
