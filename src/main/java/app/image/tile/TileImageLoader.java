package app.image.tile;

import android.app.Activity;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads one image for a TileImageView through the image pipeline: a request for the given size
 * (0x0 means the full image) goes into a new drawee holder on the view, whose TileDataSubscriber
 * hands the finished drawable to callback and load errors to errorListener.
 */
public final class TileImageLoader {

    private TileImageLoader() {
    }

    public static void load(Uri uri, int width, int height, int viewWidth, int viewHeight, TileImageView view,
                            Activity activity, LifecycleOwner lifecycleOwner, DrawableCallback callback,
                            TileCallback errorListener) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        DraweeHolder<SettableDraweeHierarchy> holder = DraweeHolder.create(
                new TileDataSubscriber(view, lifecycleOwner, viewWidth, viewHeight, callback, errorListener), activity);
        holder.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(holder.getController())
                .build());
        view.addDraweeController(holder);
    }
}
