package app.core.webx;

import com.bytedance.common.utility.Logger;

/**
 * The error listener of the web container when the app sets none: errors go to the app log.
 */
public final class DefaultLogSink implements DebugConfig.ErrorListener {
    public final DebugConfig.Builder builder;

    public DefaultLogSink(DebugConfig.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onError(String message, Throwable error) {
        Logger.e("WebX", message, error);
    }
}
