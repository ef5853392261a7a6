/*
 * Drives a three-stage progressive load for one uri. The drawable passed to onDrawableReady is
 * shown at once, then the uri is loaded at half the view's size and shown, then loaded with zero
 * sizes and shown before loadFullQualityImage and the view's finalCallback run. Each stage starts
 * only from the previous stage's callback, and a failure at any stage goes to the view's
 * loadErrorListener.
 */
package app.image.tile;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.fenrozo.common.uistandard.imageview.preview.LegendTouchTileImageView;

/**
 * @Function: 加载缩略图和小图
 */
public final class PrimaryTileLoader implements DrawableCallback {
    public final LegendTouchTileImageView view;

    public final Uri uri;

    public PrimaryTileLoader(LegendTouchTileImageView legendTouchTileImageView, Uri uri) {
        this.view = legendTouchTileImageView;
        this.uri = uri;
    }

    @Override
    public void onDrawableReady(Drawable drawable) {
        view.pendingImageLoad = true;
        view.setDrawable(drawable);
        view.setPlaceHolderBackgroundColor(Color.TRANSPARENT);
        // Half sizes use integer division, so a 1081x1920 view asks for 540x960 and an unlaid-out
        // view asks for 0x0.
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
