/*
 * Base for cached configs; timestamp drives the TTL check in AuthManagerBase.
 */
package bridge.auth.manager;

public abstract class CacheEntry {

    public long timestamp;
}
