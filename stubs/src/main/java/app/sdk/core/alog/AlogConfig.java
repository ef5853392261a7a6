/*
 * Stand-in for the native logging SDK's configuration, under the renamed package the code uses
 * (app.sdk.core.alog.AlogConfig).
 */
package app.sdk.core.alog;

import android.content.Context;

/** Where and how much the logging SDK writes: context, log size and buffer (bytes), console and file switches. */
public class AlogConfig {
    public final Context context;
    public final int maxLogSize;
    public final int bufferSize;
    public final boolean consoleEnable;
    public final boolean fileLogEnable;

    private AlogConfig(Builder builder) {
        this.context = builder.context;
        this.maxLogSize = builder.maxLogSize;
        this.bufferSize = builder.bufferSize;
        this.consoleEnable = builder.consoleEnable;
        this.fileLogEnable = builder.fileLogEnable;
    }

    /** Collects the values; build() fixes them. */
    public static class Builder {
        public final Context context;
        public int maxLogSize;
        public int bufferSize;
        public boolean consoleEnable;
        public boolean fileLogEnable;

        public Builder(Context context) {
            this.context = context;
        }

        public AlogConfig build() {
            return new AlogConfig(this);
        }
    }
}
