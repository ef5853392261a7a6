package app.selector.ui;

import app.homework.solve.media.model.ImageResult;

import com.fenrozo.commonbusiness.imgselector.ui.ImageSelectorActivity;

/**
 * Told how the image picker ended: the picked image, or cancelled.
 */
public interface ImageSelectorCallback extends ImageSelectorActivity.ResultCallback {
    void onCancel();

    void onResult(ImageResult image);
}
