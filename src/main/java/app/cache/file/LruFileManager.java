/*
 * Pairs a config with a TimedFileStore keyed by the config type, whose expiry check delegates to
 * this manager's max age.
 */
package app.cache.file;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LruFileManager extends FileManagerBase {
    public final TimedFileStore store;

    public LruFileManager(ManagerConfig config) {
        super(config);
        // Expiry check handed to the store, based on this manager's max age
        final class ExpirePredicate extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The store passes stored times as boxed numbers; the predicate unboxes them and
                // applies isExpired.
                return isExpired(((Number) o).longValue());
            }

            public ExpirePredicate() {
                super(1);
            }
        }
        this.store = new TimedFileStore(config.type, new ExpirePredicate());
    }
}
