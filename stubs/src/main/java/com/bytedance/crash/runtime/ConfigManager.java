/*
 * Stand-in for the maker's crash SDK runtime config (com.bytedance.crash.runtime.ConfigManager).
 */
package com.bytedance.crash.runtime;

/** Crash SDK configuration types. */
public final class ConfigManager {
    private ConfigManager() {
    }

    /** Encrypts a report body before upload. */
    public interface EncryptImpl {
        byte[] encrypt(byte[] data);
    }
}
