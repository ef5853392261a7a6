package app.gecko.init;

import com.bytedance.common.utility.Logger;

/**
 * Where the web container framework reports its errors: they go to the app log.
 */
public final class WebXErrorListener {
    public static final WebXErrorListener INSTANCE = new WebXErrorListener();

    private WebXErrorListener() {
    }

    public void onError(String message, Throwable error) {
        Logger.e("WebX", message, error);
    }
}
