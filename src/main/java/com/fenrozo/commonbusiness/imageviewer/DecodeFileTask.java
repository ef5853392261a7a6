/*
 * Background step of the local-file path: decodes the file at full size on the thread that runs
 * it, which is the IO executor in OriginalQuestionPresenter, and posts the bitmap to the main
 * handler through PostBitmapTask.
 */
package com.fenrozo.commonbusiness.imageviewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.base.BaseApplication;

import java.io.File;

public final class DecodeFileTask implements Runnable {

    public final File file;

    public final OriginalQuestionPresenter presenter;

    public DecodeFileTask(File file, OriginalQuestionPresenter originalQuestionPresenter) {
        this.file = file;
        this.presenter = originalQuestionPresenter;
    }

    @Override
    public final void run() {
        Bitmap decodeFile = BitmapFactory.decodeFile(this.file.toString());
        if (decodeFile != null) {
            // The return keeps the remote fallback below from running after a successful decode.
            BaseApplication.Companion.getMainHandler().post(new PostBitmapTask(decodeFile, this));
            return;
        }
        // the local file could not be decoded, fall back to the remote image
        this.presenter.loadRemoteImage();
    }
}
