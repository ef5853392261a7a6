/*
 * Declares app-wide operations. These cover async inflation, saving and applying the app language,
 * and per-key timestamps of the last bottom tab click. The remaining operations are server time, a
 * daily search counter, log upload, jumpToGp, and an authorization dialog together with its
 * first-login flag.
 */
package com.fenrozo.commonbusiness.service.main;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface IMainService {

    void asyncInflate();

    void saveLanguageSp(String language);

    void changeLanguage(Context context);

    String currentAppLanguage();

    /**
     * The set, get and clean calls for the last bottom tab click all take a String key, and the
     * same key ties the three calls together.
     */
    void setLastClickBottomTabTime(long time, String key);

    long getLastClickBottomTabTime(String key);

    void cleanLastClickBottomTabTime(String key);

    /**
     * Returns a long time value; callers should not assume it matches the device clock.
     */
    long getCurrentServerTime();

    void todaySearchNumAddition();

    void uploadRecentlyALog(String data);

    void jumpToGp(Context context);

    boolean isNeedShowAuthorizationDialog();

    void showAuthorizationDialog(FragmentManager fm);

    void clearFirstLoginFlag();
}
