package app.imageupload;

import app.upload.monitor.UploadMonitor;

/**
 * Supplies a new UploadMonitor for each task's monitorLazy.
 */
public final class MonitorFactory extends l2.v.c.k implements l2.v.b.a<UploadMonitor> {
    public static final MonitorFactory instance = new MonitorFactory();

    public MonitorFactory() {
        super(0);
    }

    @Override // l2.v.b.a
    public UploadMonitor invoke() {
        return new UploadMonitor();
    }
}
