/*
 * Main-thread step of the local-file path: shows the bitmap from DecodeFileTask at its full
 * decoded size, only if the presenter still has a view.
 */
package com.fenrozo.commonbusiness.imageviewer;

import android.graphics.Bitmap;

import app.question.original.PictureSubmitCallback;

public final class PostBitmapTask implements Runnable {

    public final Bitmap bitmap;

    public final DecodeFileTask task;

    public PostBitmapTask(Bitmap bitmap, DecodeFileTask decodeFileTask) {
        this.bitmap = bitmap;
        this.task = decodeFileTask;
    }

    @Override
    public final void run() {
        PictureSubmitCallback callback = this.task.presenter.getView();
        if (callback != null) {
            callback.onPictureReady(this.bitmap);
        }
    }
}
