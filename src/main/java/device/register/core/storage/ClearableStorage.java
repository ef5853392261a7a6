package device.register.core.storage;

/**
 * A store of device identifiers from which single values can be removed.
 */
public interface ClearableStorage {
    void remove(String key);
}
