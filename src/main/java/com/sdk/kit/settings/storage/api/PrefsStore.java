package com.sdk.kit.settings.storage.api;

/**
 * A named key-value store for settings. Puts are collected and written by apply(); a missing key
 * reads as false, 0 or "".
 */
public interface PrefsStore {
    void apply();

    boolean contains(String key);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);

    boolean getBoolean(String key);

    int getInt(String key);

    String getString(String key);
}
