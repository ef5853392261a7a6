/*
 * Stand-in for the Facebook SDK's video uploader (com.facebook.share.internal.VideoUploader).
 * Facebook sharing is not available here: an upload answers the callback with onCancel (on the main thread).
 */
package com.facebook.share.internal;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareVideoContent;

import java.io.FileNotFoundException;

/** Uploads a shared video. */
public final class VideoUploader {
    private VideoUploader() {
    }

    public static void uploadAsync(ShareVideoContent videoContent, String graphNode,
                                   final FacebookCallback<Sharer.Result> callback) throws FileNotFoundException {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCancel();
            }
        });
    }
}
