/*
 * Stand-in for the account SDK's running Google login, under the renamed package the code uses
 * (app.sdk.hybrid.account.login.api.google.GoogleLoginHandle).
 */
package app.sdk.hybrid.account.login.api.google;

import android.content.Intent;

import app.sdk.hybrid.account.login.core.LoginResultCallback;

/** A Google login that was asked for; activity results are ignored. */
public class GoogleLoginHandle implements LoginResultCallback {
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
