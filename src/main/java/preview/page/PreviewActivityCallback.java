package preview.page;

import com.fenrozo.business.preview.ImagePreviewActivity;

import image.zoom.AnimationCallback;

public final class PreviewActivityCallback implements AnimationCallback {
    public final ImagePreviewActivity activity;

    public PreviewActivityCallback(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    /**
     * Dismiss notifications are accepted and ignored. The stored activity is never touched here.
     */
    @Override
    public void onPreviewDismiss() {
    }

    /**
     * Long presses on the image are accepted and ignored too; the preview offers no long-press action.
     */
    public void onImageLongPress() {
    }
}
