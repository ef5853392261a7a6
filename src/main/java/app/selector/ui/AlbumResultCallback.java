/*
 * Turns media that was loaded without any picker screen into one selection result and hands it to
 * the config's result callback. The loader calls onMediaLoaded with the images. Each image becomes
 * a child ImageResult, and the first image also heads the outer result that carries the full list.
 */
package app.selector.ui;

import androidx.fragment.app.FragmentActivity;

import app.homework.solve.media.MediaLoaderCallbacks;
import app.homework.solve.media.model.ImageAlbum;
import app.homework.solve.media.model.ImageModel;
import app.homework.solve.media.model.ImageResult;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * 相册结果回调
 * @param activity 活动
 * @param config 配置
 */
public final class AlbumResultCallback implements MediaLoaderCallbacks.MediaListener {
    public final FragmentActivity activity;
    public final SelectConfig config;

    public void onLoadStart() {
    }

    public void onMediaLoaded(List<ImageModel> images, List<ImageAlbum> albums) {
        // Does nothing when the activity is finishing or no images were loaded, so onResult is
        // never called in either case.
        if (!this.activity.isFinishing() && !images.isEmpty()) {
            ImageModel first = CollectionsKt.first(images);
            // The list is presized to the number of images, since the input is a collection.
            ArrayList<ImageResult> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));

            for (ImageModel model : images) {
                ImageResult item = new ImageResult(model.url, model.width, model.height, model.size, model.duration, null, 3 == model.mediaType, 32);
                results.add(item);
            }

            ImageResult result = new ImageResult(first.url, first.width, first.height, first.size, first.duration, results, 3 == first.mediaType);
            Function1 onResult = this.config.onResult;
            if (onResult != null) {
                onResult.invoke(result);
            }
        }

    }

    public AlbumResultCallback(FragmentActivity activity, SelectConfig config) {
        super();
        this.activity = activity;
        this.config = config;
    }

}
