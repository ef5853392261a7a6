/*
 * Receives the prefetched entrance image for UgcEntryTips and sets it on the entry icon through
 * the container's message queue; a failed load leaves the icon as it is.
 */
package app.solve.guide.popup;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.PrefetchCallback;

import com.facebook.datasource.DataSource;

public final class BitmapLoadCallback implements PrefetchCallback {
    public final UgcEntryTips owner;
    public BitmapLoadCallback(UgcEntryTips owner) {
        this.owner = owner;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // The icon receives a mutable ARGB_8888 copy rather than the bitmap passed in; a null
        // bitmap or a failed copy ends the callback.
        Bitmap copiedBitmap = bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
        if (copiedBitmap != null) {
            FrameLayout container = owner.contentContainer;
            if (container != null) {
                // Posting to the container runs setImageBitmap on the view thread, and entryIcon
                // is read only when the task runs, so a null icon at that point skips it.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageView icon = owner.entryIcon;
                        if (icon != null) icon.setImageBitmap(copiedBitmap);
                    }
                });
            }
        }
    }
    @Override
    public void onImageFailed(DataSource<?> dataSource) {
        // 图片加载失败时不处理
    }
}
