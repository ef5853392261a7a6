package com.sdk.kit.settings.storage.api;

/**
 * Opens the settings store of a given name.
 */
public interface PrefsStoreProvider {
    PrefsStore getStore(String name);
}
