/*
 * Loads the view's image from a URL built from its image key and sets up the view once the
 * drawable arrives. run reads the key from the view's imageSource, and a missing source or key
 * goes straight to the load-error callback. Otherwise it calls notifyVisibility(true), starts
 * TileImageLoader, and in the callback calls notifyVisibility(false), installs the drawable and
 * picks full-quality loading and prefetch from size and memory checks. The view's finalCallback
 * runs at the end.
 */
package app.image.tile;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.media.image.ImageInfo;
import app.media.image.ImageUrlResolver.ImageType;

import com.fenrozo.common.uistandard.imageview.preview.LegendTouchTileImageView;

import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;

public final class ImageUrlLoader implements Runnable {
    /**
     * Gives run the view that supplies the image source, activity, lifecycle owner, error listener
     * and final callback.
     */
    public final LegendTouchTileImageView.FinalTaskFactory source;

    public ImageUrlLoader(LegendTouchTileImageView.FinalTaskFactory factory) {
        this.source = factory;
    }

    @Override
    public final void run() {
        String key;
        ImageInfo imageInfo = source.view.imageSource;
        if (imageInfo == null) {
            key = null;
        } else {
            key = imageInfo.key;
        }
        if (key != null) {
            // The type is fixed to ORIGIN here, so the request always uses the origin URL form
            // with the key in its path.
            ImageType analyticsValue = ImageType.ORIGIN;
            String format;
            switch (analyticsValue) {
                case THUMB:
                    Object[] objArr = {"images.cdn.example", key};
                    format = String.format("https://%s/%s~tplv-SERVICE_ID-thumb540.webp", Arrays.copyOf(objArr, objArr.length));
                    break;
                case ORIGIN:
                    Object[] objArr2 = {"images.cdn.example", key};
                    format = String.format("https://%s/%s~tplv-SERVICE_ID-origin.webp", Arrays.copyOf(objArr2, objArr2.length));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Uri parse = Uri.parse(format);
            // Paired with notifyVisibility(false) in the callback, which resets it once a drawable
            // arrives.
            source.view.notifyVisibility(true);
            TileImageLoader.load(parse, 0, 0, 0, 0, this.source.view, this.source.view.getActivity(), this.source.view.lifecycleOwner, new DrawableCallback() {

                @Override
                public void onDrawableReady(Drawable drawable) {
                    LegendTouchTileImageView view = ImageUrlLoader.this.source.view;
                    view.notifyVisibility(false);
                    view.pendingImageLoad = true;
                    // The maximum scale is read from the view at callback time and decides whether
                    // loadFullQualityImage runs after the drawable is set.
                    float maxScaleValue = view.getMaxScaleValue();
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    // The max scale is applied as a float and the result rounded up, so a
                    // 1000x800 image at 2.9 is checked as 2900x2320.
                    int scaledWidth = (int) Math.ceil(intrinsicWidth * maxScaleValue);
                    boolean canDecodeFully = view.canDecodeFully(scaledWidth, (int) Math.ceil(drawable.getIntrinsicHeight() * maxScaleValue));
                    // Only a BitmapDrawable supplies a bitmap to measure; any other drawable
                    // passes null to getByteCount.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) (!(drawable instanceof BitmapDrawable) ? null : drawable);
                    boolean isWithinMemoryLimit = view.isWithinMemoryLimit(GlTextureLimit.INSTANCE.getByteCount(bitmapDrawable != null ? bitmapDrawable.getBitmap() : null));
                    // Both checks are computed before setDrawable, and full-quality loading starts
                    // only after the drawable is installed.
                    view.setDrawable(drawable);
                    if (canDecodeFully) {
                        view.loadFullQualityImage();
                    }
                    view.setUsePrefetch(isWithinMemoryLimit);
                    view.setPlaceHolderBackgroundColor(Color.TRANSPARENT);
                    // Runs last, after every view update above; a null callback is skipped.
                    Runnable finalCallback = view.finalCallback;
                    if (finalCallback != null) {
                        finalCallback.run();
                    }
                }
            }, this.source.view.loadErrorListener);
        } else {
            ((LegendTouchTileImageView.LoadErrorCallback) this.source.view.loadErrorListener).onLoadError();
        }
    }
}
