package app.gecko.init;

import com.bytedance.common.utility.Logger;

import app.core.webx.DebugConfig;

/**
 * Where the web container framework reports its errors: they go to the app log.
 */
public final class WebXErrorListener implements DebugConfig.ErrorListener {
    public static final WebXErrorListener INSTANCE = new WebXErrorListener();

    private WebXErrorListener() {
    }

    @Override
    public void onError(String message, Throwable error) {
        Logger.e("WebX", message, error);
    }
}
