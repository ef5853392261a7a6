package image.zoom;

/**
 * Told by the zoomable image view when the preview is dismissed.
 */
public interface AnimationCallback {
    void onPreviewDismiss();
}
