/*
 * Main-thread step of the remote path: ImageLoadSubscriber posts it with the downsampled bitmap,
 * and it hands the bitmap to the presenter's view only if getView still returns one.
 */
package com.fenrozo.commonbusiness.imageviewer;

import android.graphics.Bitmap;

import app.question.original.PictureSubmitCallback;

public final class DisplayBitmapTask implements Runnable {

    public final Bitmap bitmap;

    public final ImageLoadSubscriber subscriber;

    public DisplayBitmapTask(Bitmap bitmap, ImageLoadSubscriber imageLoadSubscriber) {
        this.bitmap = bitmap;
        this.subscriber = imageLoadSubscriber;
    }

    @Override
    public final void run() {
        PictureSubmitCallback callback = this.subscriber.presenter.getView();
        if (callback != null) {
            callback.onPictureReady(this.bitmap);
        }
    }
}
