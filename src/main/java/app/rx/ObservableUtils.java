package app.rx;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Rx helpers of the lists that show a cached page while the server's page loads.
 */
public final class ObservableUtils {

    private ObservableUtils() {
    }

    /**
     * The values of remote, preceded by those of cache that arrive before remote's first one. A failing cache
     * (nothing stored) just ends; remote's error still reaches the subscriber.
     */
    public static <T> Observable<T> merge(Observable<T> remote, Observable<T> cache) {
        return Observable.defer(() -> {
            AtomicBoolean remoteArrived = new AtomicBoolean();
            return Observable.merge(remote.doOnNext(value -> remoteArrived.set(true)),
                    cache.onErrorResumeNext(Observable.<T>empty()).filter(value -> !remoteArrived.get()));
        });
    }
}
