/*
 * Base for file managers: holds their config and decides expiry from a stored timestamp.
 */
package app.cache.file;

public abstract class FileManagerBase {
    public final ManagerConfig config;

    public boolean isExpired(long fileTime) {
        // maxAge is in hours: 24 gives 86,400,000 ms, and any older time counts as expired.
        return (System.currentTimeMillis() - fileTime) > config.maxAge * 3600 * 1000L;
    }

    public FileManagerBase(ManagerConfig config) {
        this.config = config;
    }
}
