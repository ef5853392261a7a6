package app.exposure.service;

import app.exposure.model.ImpressionBatch;
import app.service.registry.ServiceRegistry;

import com.bytedance.article.common.impression.api.ImpressionService;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide place where page trackers hand their impression batches for saving, and where
 * exposure observers are registered while their page lives.
 */
public final class ImpressionStore {
    private static final ImpressionStore INSTANCE = new ImpressionStore();

    public final Set<Object> observers = new CopyOnWriteArraySet<>();

    private ImpressionStore() {
    }

    public static ImpressionStore getInstance() {
        return INSTANCE;
    }

    public void register(Object observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void unregister(Object observer) {
        observers.remove(observer);
    }

    /** Hands the batches to the impression service, which saves them off the main thread. */
    public void saveBatches(List<ImpressionBatch> batches) {
        if (batches == null || batches.isEmpty()) {
            return;
        }
        ImpressionService service = ServiceRegistry.findService(ImpressionService.class);
        if (service != null) {
            service.saveImpressionDataToDBAsync(batches);
        }
    }
}
