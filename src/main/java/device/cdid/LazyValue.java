/*
 * Computes a value on first request with double-checked locking, then returns the cached result.
 */
package device.cdid;

public abstract class LazyValue<T> {
    public volatile T value;

    public abstract T create(Object... params);

    public final T get(Object... params) {
        if (value == null) {
            synchronized (this) {
                // A null result is not kept, so create runs again next time.
                if (value == null) {
                    value = create(params);
                }
            }
        }
        return value;
    }
}
