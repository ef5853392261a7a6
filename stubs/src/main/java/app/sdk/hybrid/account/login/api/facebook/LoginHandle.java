/*
 * Stand-in for the account SDK's running Facebook login, under the renamed package the code uses
 * (app.sdk.hybrid.account.login.api.facebook.LoginHandle).
 */
package app.sdk.hybrid.account.login.api.facebook;

import android.content.Intent;

import app.sdk.hybrid.account.login.core.LoginResultCallback;

/** A Facebook login that was asked for; activity results are ignored. */
public class LoginHandle implements LoginResultCallback {
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
