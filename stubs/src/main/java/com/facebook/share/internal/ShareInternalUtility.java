/*
 * Stand-in for the Facebook SDK's share helpers (com.facebook.share.internal.ShareInternalUtility): the one the code calls.
 */
package com.facebook.share.internal;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/** Share callback helpers. */
public final class ShareInternalUtility {
    private ShareInternalUtility() {
    }

    /** Share result logging: the SDK's analytics are not available, so the result is dropped. */
    public static void logShareResult(String shareOutcome, String errorMessage) {
    }

    /** Reports exception to callback as an error. */
    public static void invokeCallbackWithException(FacebookCallback<Sharer.Result> callback, Exception exception) {
        if (callback == null) {
            return;
        }
        if (exception instanceof FacebookException) {
            callback.onError((FacebookException) exception);
        } else {
            callback.onError(new FacebookException(exception));
        }
    }
}
