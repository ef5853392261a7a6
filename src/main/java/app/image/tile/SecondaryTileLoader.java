/*
 * Drives a progressive load for one uri in three steps. The first drawable is shown immediately,
 * then the uri is reloaded at half the view's width and height, then reloaded with zero sizes.
 * After the last step loadFullQualityImage and finalCallback run. Each request is started from the
 * previous one's callback, and every request reports failure to the view's loadErrorListener.
 */
package app.image.tile;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.fenrozo.common.uistandard.imageview.preview.LegendTouchTileImageView;

/**
 * @Function: 渐进式加载
 */
public final class SecondaryTileLoader implements DrawableCallback {

    public final LegendTouchTileImageView view;

    public final Uri uri;

    public SecondaryTileLoader(LegendTouchTileImageView legendTouchTileImageView, Uri uri) {
        this.view = legendTouchTileImageView;
        this.uri = uri;
    }

    @Override
    public void onDrawableReady(Drawable drawable) {
        view.pendingImageLoad = true;
        view.setDrawable(drawable);
        view.setPlaceHolderBackgroundColor(Color.TRANSPARENT);
        // Integer halves of the current view size, for example 720x1280 for a 1440x2560 view and
        // 0x0 before layout.
        TileImageLoader.load(this.uri, this.view.getWidth() / 2, this.view.getHeight() / 2, 0, 0, this.view, this.view.getActivity(), this.view.lifecycleOwner, new DrawableCallback() {

            @Override
            public void onDrawableReady(Drawable drawable) {
                view.setDrawable(drawable);
                TileImageLoader.load(uri, 0, 0, 0, 0, view, view.getActivity(), view.lifecycleOwner, new DrawableCallback() {

                    @Override
                    public void onDrawableReady(Drawable drawable) {
                        view.setDrawable(drawable);
                        view.loadFullQualityImage();
                        Runnable finalCallback = view.finalCallback;
                        if (finalCallback != null) {
                            finalCallback.run();
                        }
                    }
                }, view.loadErrorListener);
            }
        }, this.view.loadErrorListener);
    }
}
