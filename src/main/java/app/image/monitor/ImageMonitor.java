package app.image.monitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Settings of the image load monitor: the callbacks told about monitored loads and the extractor
 * that tags each request. Monitor upload is not available here, so loads are only logged.
 */
public final class ImageMonitor {
    public static final List<f.m.a.f_2> callbacks = new CopyOnWriteArrayList<>();
    public static volatile f.m.a.e tagExtractor;

    private ImageMonitor() {
    }
}
