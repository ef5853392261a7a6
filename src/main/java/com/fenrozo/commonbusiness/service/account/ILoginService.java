/*
 * Declares the account operations other modules call: two-step initialisation, login entry points,
 * logout, session and profile getters, and the coin balance. Login can carry a trigger text or a
 * LoginAction that receives the outcome, and logout can take a TrackHandler. User data is loaded
 * as an RxJava Observable, and coins are fetched through a Kotlin callback.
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

public interface ILoginService {

    void preInit(Context context);
    void init(Context context);

    void setStateForMain();
    boolean isLogin(Context context);
    String getAvatar(Context context);

    void login(Context context);

    void login(Context context, String triggerText);

    void loginAndAction(Context context, LoginAction action);

    void clearLoginInfo(Context context);

    void logout(Context context);

    void logout(Context context, TrackHandler callback);

    void onSessionExpired(Context context);

    Long getUserId(Context context);

    long getCoins();

    String getSessionId(Context context);

    String getTTToken();

    String getNickName(Context context);

    /**
     * The callback receives the coin count as a Long; the method returns nothing, so the count
     * only arrives through it.
     */
    void fetchCoins(Function1<? super Long, Unit> callback);

    void clearUserInfo(Context context);

    String getMobile(Context context);

    void saveAvatar(Context context, String avatar);

    Observable<PB_User$LoadUserResp> initUserData(Context context);

    boolean isLoginStepFinished();

    boolean showChangeLanguageDialog(Activity activity, FragmentManager fragmentManager);
}
