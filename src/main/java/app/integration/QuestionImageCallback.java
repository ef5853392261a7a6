package app.integration;

import android.graphics.Bitmap;

import com.bytedance.common.utility.Logger;

import app.callback.BitmapCallback;
import com.outline.text.builder.LogBuilder;

/**
 * Receives the result of a question-render image download, successful or failed.
 */
public final class QuestionImageCallback extends f.g.t0.h.c {
  public final BitmapCallback callback;

  public QuestionImageCallback(BitmapCallback callback) {
    this.callback = callback;
  }

  @Override
  public void a(Bitmap bitmap) {
    // The callback is told first. A null bitmap is still passed on, and its size and config are
    // logged as null.
    callback.onBitmapLoaded(bitmap);
    Logger.i("QuestionRenderImageDownloader",
        "download picture success,bitmapSize = " + (bitmap != null ? bitmap.getAllocationByteCount()
            : null) + ',' + (bitmap != null ? bitmap.getConfig() : null));
  }

  @Override
  public void e(f.g.n0.e<f.g.m0.h.a<f.g.t0.k.c>> dataSource) {
    f.g.n0.c<f.g.m0.h.a<f.g.t0.k.c>> result = (f.g.n0.c<f.g.m0.h.a<f.g.t0.k.c>>) dataSource;
    final Throwable e = result.c();
    // The callback is notified even when no cause is available; a null cause is still logged.
    callback.onBitmapFailed();

    if (e != null) {
      e.printStackTrace();
    }

    StringBuilder message = LogBuilder.start("download picture fail: ");
    LogBuilder.appendAndLog(message, e != null ? e.getMessage() : null,
        "QuestionRenderImageDownloader");
  }
}
