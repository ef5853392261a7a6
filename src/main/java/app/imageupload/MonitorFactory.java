/*
 * Creates a new UploadMonitor each time it is invoked. ImageUploadTask passes the shared instance
 * to LazyKt.lazy, so each task builds its own monitor on first use.
 */
package app.imageupload;

import app.upload.monitor.UploadMonitor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonitorFactory extends Lambda<UploadMonitor> implements Function0<UploadMonitor> {
    public static final MonitorFactory instance = new MonitorFactory();

    public MonitorFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public UploadMonitor invoke() {
        return new UploadMonitor();
    }
}
