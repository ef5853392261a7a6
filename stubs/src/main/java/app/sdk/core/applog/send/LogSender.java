/*
 * Stand-in for the analytics (AppLog) SDK's debug log sender, under the renamed package the code uses (app.sdk.core.applog.send.LogSender).
 * It sends a copy of each event to a debug host on test channels; analytics upload is not part of this build, so nothing is sent.
 */
package app.sdk.core.applog.send;

import android.content.Context;

/** Debug log sender: keeps its switch and host; events are dropped. */
public final class LogSender {
    private static final LogSender instance = new LogSender();

    public volatile boolean enabled;
    public volatile String host;
    public volatile Context context;

    private LogSender() {
    }

    public static LogSender getInstance() {
        return instance;
    }

    public void init(boolean enable, Context appContext) {
        enabled = enable;
        context = appContext != null ? appContext.getApplicationContext() : null;
    }

    public void setHost(String debugHost) {
        host = debugHost;
    }
}
