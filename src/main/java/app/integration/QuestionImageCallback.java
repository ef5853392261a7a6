/*
 * Adapts an image-pipeline bitmap subscriber to a BitmapCallback. A loaded bitmap goes to
 * onBitmapLoaded, and its byte size and config are logged. A failure calls onBitmapFailed, prints
 * the cause's stack trace, and logs its message under the same tag.
 */
package app.integration;

import android.graphics.Bitmap;

import com.bytedance.common.utility.Logger;

import app.callback.BitmapCallback;
import com.outline.text.builder.LogBuilder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.datasource.AbstractDataSource;

/**
 * Receives the result of a question-render image download, successful or failed.
 */
public final class QuestionImageCallback extends BaseBitmapDataSubscriber {
  public final BitmapCallback callback;

  public QuestionImageCallback(BitmapCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onNewResultImpl(Bitmap bitmap) {
    // The callback runs before logging. The bitmap may be null, in which case size and config are
    // logged as null.
    callback.onBitmapLoaded(bitmap);
    Logger.i("QuestionRenderImageDownloader",
        "download picture success,bitmapSize = " + (bitmap != null ? bitmap.getAllocationByteCount()
            : null) + ',' + (bitmap != null ? bitmap.getConfig() : null));
  }

  @Override
  public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    // Casts to AbstractDataSource to read the failure cause; any other DataSource type throws
    // ClassCastException here.
    AbstractDataSource<CloseableReference<CloseableImage>> result = (AbstractDataSource<CloseableReference<CloseableImage>>) dataSource;
    final Throwable e = result.getFailureCause();
    callback.onBitmapFailed();

    if (e != null) {
      e.printStackTrace();
    }

    StringBuilder message = LogBuilder.start("download picture fail: ");
    LogBuilder.appendAndLog(message, e != null ? e.getMessage() : null,
        "QuestionRenderImageDownloader");
  }
}
