/*
 * Stand-in for the Facebook SDK's Graph API request (com.facebook.GraphRequest).
 * The Graph API is not available here: executeAsync() answers the callback, on the main thread, with an
 * error response.
 */
package com.facebook;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.FileNotFoundException;

/** A Graph API request. */
public class GraphRequest {
    /** Told when a request completes. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.callback = callback;
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, Bitmap image,
                                                     String caption, Bundle params, Callback callback) {
        return new GraphRequest(accessToken, graphPath, params, HttpMethod.POST, callback);
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, Uri photoUri,
                                                     String caption, Bundle params, Callback callback)
            throws FileNotFoundException {
        return new GraphRequest(accessToken, graphPath, params, HttpMethod.POST, callback);
    }

    /** Runs the request: answers with an error response. */
    public void executeAsync() {
        if (callback == null) {
            return;
        }
        final GraphResponse response = new GraphResponse(new FacebookException("Facebook Graph API not available"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(response);
            }
        });
    }
}
