package com.sdk.kit.preload.cache.model;

/**
 * Marks a preload cache key (see preload.cache.CacheKey); cached sources are stored under it.
 */
public interface CacheKeyType {
}
