/*
 * Implements every ILoginService method without doing anything: void methods return at once and
 * getters give fixed values, so code can run with no real login module. It reports a logged-out
 * user: isLogin and isLoginStepFinished are false, the user id and coins are 0, and mobile, avatar
 * and session id are empty strings.
 */
package com.fenrozo.commonbusiness.service.account;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import tracking.page.TrackHandler;

import com.welsato.h.user.proto.PB_User$LoadUserResp;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginServiceNoop implements ILoginService {

    @Override
    public void setStateForMain() {
    }

    @Override
    public String getMobile(Context context) {
        return "";
    }

    @Override
    public String getAvatar(Context context) {
        return "";
    }

    @Override
    public void preInit(Context context) {
    }
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isLogin(Context context) {
        return false;
    }

    @Override
    public boolean showChangeLanguageDialog(Activity activity, FragmentManager fragmentManager) {
        return false;
    }

    @Override
    public void login(Context context) {
    }

    @Override
    public void login(Context context, String triggerText) {
    }

    /**
     * The action is never called, so neither onLoginSuccess nor onLoginFailed fires.
     */
    @Override
    public void loginAndAction(Context context, LoginAction action) {
    }

    @Override
    public void logout(Context context) {
    }

    @Override
    public void logout(Context context, TrackHandler callback) {
    }

    @Override
    public void onSessionExpired(Context context) {
    }

    @Override
    public void clearLoginInfo(Context context) {
    }

    @Override
    public void clearUserInfo(Context context) {
    }

    @Override
    public void saveAvatar(Context context, String avatar) {
    }

    /**
     * Returns null, not an Observable, so a caller must check before subscribing.
     */
    @Override
    public Observable<PB_User$LoadUserResp> initUserData(Context context) {
        return null;
    }

    @Override
    public Long getUserId(Context context) {
        return 0L;
    }

    @Override
    public long getCoins() {
        return 0L;
    }

    @Override
    public String getSessionId(Context context) {
        return "";
    }

    /**
     * Null here, unlike the empty strings of the other string getters; getNickName below does the
     * same.
     */
    @Override
    public String getTTToken() {
        return null;
    }

    @Override
    public String getNickName(Context context) {
        return null;
    }

    /**
     * The callback is never invoked, so code waiting on it never receives a coin count.
     */
    @Override
    public void fetchCoins(Function1<? super Long, Unit> callback) {
    }

    @Override
    public boolean isLoginStepFinished() {
        return false;
    }
}
