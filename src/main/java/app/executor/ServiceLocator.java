package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one instance of the start-up service whose work runs on its own executor, and whether it was
 * started; init makes the instance once, StartTask marks it started.
 */
public final class ServiceLocator {
    public static volatile ServiceLocator instance;
    public static volatile boolean started;

    public final Config config;

    private ServiceLocator(Config config) {
        this.config = config;
    }

    /** Makes the instance on the first call; later calls keep it. */
    public static synchronized void init() {
        if (instance == null) {
            instance = new ServiceLocator(new Config(Executors.newSingleThreadExecutor()));
        }
    }

    /** The executor the service's work runs on. */
    public static final class Config {
        public final Executor executor;

        public Config(Executor executor) {
            this.executor = executor;
        }
    }
}
