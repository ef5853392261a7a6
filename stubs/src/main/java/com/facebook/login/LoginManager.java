/*
 * Stand-in for the Facebook SDK's login manager (com.facebook.login.LoginManager).
 * Facebook sign-in is not available here: every login answers the registered callback with onCancel
 * (on the main thread).
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/** Facebook login. */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private volatile FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /** Sets the callback of the next logins (null removes it). */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        answerCancelled();
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        answerCancelled();
    }

    private void answerCancelled() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<LoginResult> current = callback;
                if (current != null) {
                    current.onCancel();
                }
            }
        });
    }
}
