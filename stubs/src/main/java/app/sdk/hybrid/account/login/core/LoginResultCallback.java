/*
 * Stand-in for the account SDK's login activity-result hook, under the renamed package the code uses
 * (app.sdk.hybrid.account.login.core.LoginResultCallback).
 */
package app.sdk.hybrid.account.login.core;

import android.content.Intent;

/** A running third-party login that takes the login activity's result. */
public interface LoginResultCallback {
    void a(int requestCode, int resultCode, Intent data);
}
