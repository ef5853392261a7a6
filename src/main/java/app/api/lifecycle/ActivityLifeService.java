package app.api.lifecycle;

/**
 * The APM service that knows whether the app is in front and tells observers when that changes.
 */
public interface ActivityLifeService {
    boolean isForeground();

    void register(ActivityLifeObserver observer);

    void unregister(ActivityLifeObserver observer);
}
