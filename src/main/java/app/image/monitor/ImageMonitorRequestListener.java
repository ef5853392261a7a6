package app.image.monitor;

import com.bytedance.common.utility.Logger;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * The image pipeline listener of the image load monitor: failed loads are written to the app log
 * (monitor upload is not available here).
 */
public final class ImageMonitorRequestListener extends BaseRequestListener {
    public static final String TAG = "ImageMonitor";

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        Logger.w(TAG, "image load failed: " + (request != null ? request.getSourceUri() : null) + ", " + throwable);
    }
}
