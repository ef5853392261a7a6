package app.imageupload;

import app.upload.monitor.UploadMonitor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonitorFactory
        extends Lambda
        implements Function0 {
    public static final MonitorFactory instance = new MonitorFactory();

    @Override
    public Object invoke() {
        return new UploadMonitor.ImageUploadMonitor();
    }

    public MonitorFactory() {
        super(0);
    }
}
