/*
 * Chooses where the picture comes from and starts the load. onCreate shows loading and stores the
 * remote URL. When a local path names an existing file, it decodes that file through
 * DecodeFileTask on the IO executor; otherwise it calls loadRemoteImage. loadRemoteImage fetches
 * the URL through the Fresco pipeline with ImageLoadSubscriber, and it is also the fallback when
 * the local file fails to decode.
 */
package com.fenrozo.commonbusiness.imageviewer;

import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;

import app.question.original.OriginalSubmitStats;
import app.question.original.PictureSubmitCallback;
import app.common.result.ExecutorHub;
import app.args.PageArguments;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

public final class OriginalQuestionPresenter extends AbsMvpPresenter<PictureSubmitCallback> {

    public String imageUrl;

    /**
     * A null or empty URL starts nothing, so the view keeps the loading state set in onCreate.
     */
    public final void loadRemoteImage() {
        String str = this.imageUrl;
        if (str != null) {
            if (!(!(str.length() == 0))) {
                str = null;
            }
            if (str != null) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(str)).build();
                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, new OriginalSubmitStats());
                ImageLoadSubscriber subscriber = new ImageLoadSubscriber(this);
                // Results are delivered on the IO executor, so the subscriber has to move the
                // bitmap to the main thread itself.
                ThreadPoolExecutor executor = ExecutorHub.INSTANCE.getIo();
                ((AbstractDataSource<CloseableReference<CloseableImage>>) dataSource).subscribe(subscriber, executor);
            }
        }
    }

    @Override
    public void onCreate(PageArguments pageArguments) {
        this.destroyed = false;
        PictureSubmitCallback pictureSubmitCallback = getView();
        if (pictureSubmitCallback != null) {
            pictureSubmitCallback.onSubmitStateChanged(true);
        }
        // The URL is stored before the local check, so the fallback in DecodeFileTask can still
        // reach it.
        this.imageUrl = pageArguments.bundle.getString("key_original_image_url");
        String localPath = pageArguments.bundle.getString("key_original_image_local_path", null);
        if (localPath != null) {
            File file = new File(localPath);
            // A path to a missing file falls through to the remote load.
            if (file.exists()) {
                ExecutorHub.INSTANCE.getIo().execute(new DecodeFileTask(file, this));
                return;
            }
        }
        loadRemoteImage();
    }

    public OriginalQuestionPresenter(PictureSubmitCallback pictureSubmitCallback) {
        super(pictureSubmitCallback);
    }
}
