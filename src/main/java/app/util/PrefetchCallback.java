package app.util;

import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;

/**
 * Told the outcome of prefetching a picture: the decoded bitmap, or the failed data source.
 */
public interface PrefetchCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onImageFailed(DataSource<?> dataSource);
}
