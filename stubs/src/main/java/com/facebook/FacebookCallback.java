/*
 * Stand-in for the Facebook SDK's result callback (com.facebook.FacebookCallback).
 */
package com.facebook;

/** Told how a Facebook operation ended. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
