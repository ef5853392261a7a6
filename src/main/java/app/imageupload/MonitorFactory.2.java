package app.imageupload;

import app.upload.monitor.UploadMonitor;

public final class MonitorFactory
        extends l2.v.c.k
        implements l2.v.b.a {
    public static final MonitorFactory instance = new MonitorFactory();

    @Override
    public Object invoke() {
        return new UploadMonitor.ImageUploadMonitor();
    }

    public MonitorFactory() {
        super(0);
    }
}
