package app.cache.file;

import l2.v.b.l;
import l2.v.c.k;

public final class LruFileManager extends FileManagerBase {
    public final TimedFileStore store;

    public LruFileManager(ManagerConfig config) {
        super(config);
        // Expiry check handed to the store, based on this manager's max age
        final class ExpirePredicate extends k implements l {
            @Override
            public Object a(Object o) {
                return isExpired(((Number) o).longValue());
            }

            public ExpirePredicate() {
                super(1);
            }
        }
        // The config type doubles as the store key, giving each manager its own group.
        this.store = new TimedFileStore(config.type, new ExpirePredicate());
    }
}
