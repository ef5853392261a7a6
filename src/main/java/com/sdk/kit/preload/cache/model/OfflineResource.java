package com.sdk.kit.preload.cache.model;

/**
 * A cached web resource that the preload cache answers a WebView request with (see
 * preload.cache.SourceData); closing it releases its body.
 */
public interface OfflineResource {
    void close();
}
