/*
 * Loads a preview image into the owning LegendTouchTileImageView, reached through source.this$0,
 * in two passes. It builds a thumbnail URL from the image's key and loads it at one sixth of the
 * view's width and height. When that drawable arrives it is shown and a second load of the same
 * Uri starts at half size, whose callback replaces the drawable and runs the task returned by
 * getMFinalTask. A missing key reports a load error instead, and both passes hand
 * loadErrorListener to TileImageLoader.
 */
package app.image.tile;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.media.image.ImageInfo;
import app.media.image.ImageUrlResolver.ImageType;

import com.fenrozo.common.uistandard.imageview.preview.LegendTouchTileImageView;


import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref.ObjectRef;
import androidx.lifecycle.LifecycleOwner;
import com.facebook.common.util.UriUtil;

public final class TileLoader implements Runnable {
    public final LegendTouchTileImageView.ThumbTaskFactory source;

    @Override
    public final void run() {
        ImageInfo imageInfo = this.source.this$0.imageSource;
        String key = imageInfo != null ? imageInfo.key : null;
        // A null imageSource or a null key skips loading and goes straight to onLoadError in the
        // else branch.
        if (key != null) {
            // ObjectRef gives the callbacks below a shared holder for the Uri; the second-pass
            // loads in both branches read it from there.
            ObjectRef<Uri> uriRef = new ObjectRef<>();
            // thumbType is fixed to THUMB, so the switch builds the thumb540 URL; ORIGIN would
            // give the origin.webp variant.
            ImageType thumbType = ImageType.THUMB;
            String url;
            switch (thumbType) {
                case THUMB: {
                    Object[] args = {"img.example", key};
                    // The host and key fill the two %s slots in that order, host first.
                    url = String.format("https://%s/%s~tplv-SERVICE_ID-thumb540.webp", Arrays.copyOf(args, args.length));
                    break;
                }
                case ORIGIN: {
                    Object[] args = {"img.example", key};
                    url = String.format("https://%s/%s~tplv-SERVICE_ID-origin.webp", Arrays.copyOf(args, args.length));
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            uriRef.element = Uri.parse(url);
            // Chooses the branch: a local file Uri loads straight away, while any other Uri first
            // calls notifyVisibility(true) and checks isActive when the thumbnail arrives.
            if (UriUtil.isLocalFileUri((Uri) uriRef.element)) {
                Uri uri = (Uri) uriRef.element;
                // Integer division: a 1080×1920 view asks for a 180×320 first pass.
                int width = this.source.this$0.getWidth() / 6;
                int height = this.source.this$0.getHeight() / 6;
                LegendTouchTileImageView target = this.source.this$0;
                Activity activity = target.getActivity();
                LifecycleOwner lifecycleOwner = this.source.this$0.lifecycleOwner;
                DrawableCallback callback = new DrawableCallback() {
                    @Override
                    public void onDrawableReady(Drawable drawable) {
                        LegendTouchTileImageView view = TileLoader.this.source.this$0;
                        // pendingImageLoad is set before the drawable so it is already true when
                        // setDrawable runs.
                        view.pendingImageLoad = true;
                        view.setDrawable(drawable);
                        TileLoader.this.source.this$0.setPlaceHolderBackgroundColor(Color.TRANSPARENT);
                        Uri fullUri = (Uri) uriRef.element;
                        // Second pass at half size from the same Uri: the same 1080×1920 view asks
                        // for 540×960.
                        int fullWidth = TileLoader.this.source.this$0.getWidth() / 2;
                        int fullHeight = TileLoader.this.source.this$0.getHeight() / 2;
                        LegendTouchTileImageView fullTarget = TileLoader.this.source.this$0;
                        TileImageLoader.load(fullUri, fullWidth, fullHeight, 0, 0, fullTarget, fullTarget.getActivity(), TileLoader.this.source.this$0.lifecycleOwner, new DrawableCallback() {
                            @Override
                            public void onDrawableReady(Drawable drawable) {
                                TileLoader.this.source.this$0.setDrawable(drawable);
                                TileLoader.this.source.this$0.setPlaceHolderBackgroundColor(Color.TRANSPARENT);
                                // The final task runs only after the half-size drawable is set, so
                                // the first pass alone never triggers it.
                                TileLoader.this.source.this$0.getMFinalTask().run();
                            }
                        }, TileLoader.this.source.this$0.loadErrorListener);
                    }
                };
                TileImageLoader.load(uri, width, height, 0, 0, target, activity, lifecycleOwner, callback, this.source.this$0.loadErrorListener);
            } else {
                // Paired with notifyVisibility(false) at the start of the thumbnail callback
                // below.
                this.source.this$0.notifyVisibility(true);
                // Builds the same thumb URL that uriRef already holds, again fixed to THUMB.
                ImageType type = ImageType.THUMB;
                String thumbUrl;
                switch (type) {
                    case THUMB: {
                        Object[] args = {"img.example", key};
                        thumbUrl = String.format("https://%s/%s~tplv-SERVICE_ID-thumb540.webp",
                                Arrays.copyOf(args, args.length));
                        break;
                    }
                    case ORIGIN: {
                        Object[] args = {"img.example", key};
                        thumbUrl = String.format("https://%s/%s~tplv-SERVICE_ID-origin.webp",
                                Arrays.copyOf(args, args.length));
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Uri uri = Uri.parse(thumbUrl);
                int width = this.source.this$0.getWidth() / 6;
                int height = this.source.this$0.getHeight() / 6;
                LegendTouchTileImageView target = this.source.this$0;
                Activity activity = target.getActivity();
                LifecycleOwner lifecycleOwner = this.source.this$0.lifecycleOwner;
                DrawableCallback callback = new DrawableCallback() {
                    @Override
                    public void onDrawableReady(Drawable drawable) {
                        TileLoader.this.source.this$0.notifyVisibility(false);
                        // If the view is no longer active when the thumbnail arrives, the drawable
                        // is dropped and no second pass starts; notifyVisibility(false) has
                        // already run.
                        if (!TileLoader.this.source.this$0.isActive()) {
                            return;
                        }
                        LegendTouchTileImageView view = TileLoader.this.source.this$0;
                        view.pendingImageLoad = true;
                        view.setDrawable(drawable);
                        TileLoader.this.source.this$0.setPlaceHolderBackgroundColor(Color.TRANSPARENT);
                        Uri fullUri = (Uri) uriRef.element;
                        int fullWidth = TileLoader.this.source.this$0.getWidth() / 2;
                        int fullHeight = TileLoader.this.source.this$0.getHeight() / 2;
                        LegendTouchTileImageView fullTarget = TileLoader.this.source.this$0;
                        TileImageLoader.load(fullUri, fullWidth, fullHeight, 0, 0, fullTarget, fullTarget.getActivity(), TileLoader.this.source.this$0.lifecycleOwner, new DrawableCallback() {
                            @Override
                            public void onDrawableReady(Drawable drawable) {
                                TileLoader.this.source.this$0.setDrawable(drawable);
                                TileLoader.this.source.this$0.setPlaceHolderBackgroundColor(Color.TRANSPARENT);
                                TileLoader.this.source.this$0.getMFinalTask().run();
                            }
                        }, TileLoader.this.source.this$0.loadErrorListener);
                    }
                };
                TileImageLoader.load(uri, width, height, 0, 0, target, activity, lifecycleOwner, callback, this.source.this$0.loadErrorListener);
            }
        } else {
            ((LegendTouchTileImageView.LoadErrorCallback) this.source.this$0.loadErrorListener).onLoadError();
        }
    }

    public TileLoader(LegendTouchTileImageView.ThumbTaskFactory source) {
        this.source = source;
    }
}
