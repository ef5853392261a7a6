/*
 * Implements IMainService so that nothing is stored or shown. Setters and actions do nothing, and
 * queries return an empty String, 0 or false. Server time falls back to the device clock.
 */
package com.fenrozo.commonbusiness.service.main;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public final class MainServiceNoop implements IMainService {
    @Override
    public void asyncInflate() {

    }

    @Override
    public void saveLanguageSp(String language) {

    }

    @Override
    public void changeLanguage(Context context) {

    }

    @Override
    public String currentAppLanguage() {
        return "";
    }

    @Override
    public void setLastClickBottomTabTime(long time, String key) {

    }

    @Override
    public long getLastClickBottomTabTime(String key) {
        // Returns 0 even after setLastClickBottomTabTime, because no time is kept. A caller
        // computing now minus this value therefore gets the whole epoch offset, for example about
        // 1.7e12 ms.
        return 0;
    }

    @Override
    public void cleanLastClickBottomTabTime(String key) {

    }

    @Override
    public long getCurrentServerTime() {
        // Device wall-clock milliseconds since the Unix epoch, with no correction toward a server.
        // It shifts if the user changes the device time.
        return System.currentTimeMillis();
    }

    @Override
    public void todaySearchNumAddition() {

    }

    @Override
    public void uploadRecentlyALog(String data) {

    }

    @Override
    public void jumpToGp(Context context) {

    }

    @Override
    public boolean isNeedShowAuthorizationDialog() {
        // Reports that the authorization dialog is never needed.
        return false;
    }

    @Override
    public void showAuthorizationDialog(FragmentManager fm) {

    }

    @Override
    public void clearFirstLoginFlag() {

    }
}
