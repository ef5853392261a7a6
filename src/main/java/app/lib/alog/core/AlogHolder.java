package app.lib.alog.core;

import com.bytedance.android.alog.Alog;

/**
 * The app's primary log writer, if one was made; log switches are applied to it as well as to the
 * log manager's own writer.
 */
public final class AlogHolder {
    public static volatile Alog alog;

    private AlogHolder() {
    }
}
