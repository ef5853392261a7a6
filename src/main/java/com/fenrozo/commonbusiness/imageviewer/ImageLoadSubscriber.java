/*
 * Receives the decoded remote image from the Fresco pipeline on the IO executor, makes a mutable
 * copy, shrinks it to the screen size and posts it to the main thread through DisplayBitmapTask; a
 * failure is only logged.
 */
package com.fenrozo.commonbusiness.imageviewer;

import android.graphics.Bitmap;

import com.bytedance.common.utility.Logger;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import app.base.BaseApplication;
import app.bitmap2.BitmapUtils;
import app.view.effect.ViewUtils;

public final class ImageLoadSubscriber extends BaseBitmapDataSubscriber {

    public final OriginalQuestionPresenter presenter;

    public ImageLoadSubscriber(OriginalQuestionPresenter originalQuestionPresenter) {
        this.presenter = originalQuestionPresenter;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        Bitmap bitmap2;

        if (bitmap != null) {
            try {
                // The copy outlives this callback, after which the pipeline may release its own
                // bitmap; any exception from copying or downsampling drops the image.
                Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
                int screenWidth = ViewUtils.getScreenWidth(BaseApplication.Companion.getInstance());
                // The bounds are the screen width and height taken from the application context.
                bitmap2 = bitmapUtils.downsample(copy, screenWidth, ViewUtils.getScreenHeight(BaseApplication.Companion.getInstance()));
            } catch (Exception e) {
                bitmap2 = null;
            }
            if (bitmap2 != null) {
                BaseApplication.Companion.getMainHandler().post(new DisplayBitmapTask(bitmap2, this));
            }
        }
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Logger.e("OriginalQuestionPresenter", "picture_failed");
    }
}
