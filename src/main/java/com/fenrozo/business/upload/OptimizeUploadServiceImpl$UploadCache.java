/*
 * Bounded cache of upload tasks keyed by Long id, built on a LinkedHashMap in insertion order.
 * Eviction happens through removeEldestEntry after each put. The lookup overrides turn away keys
 * and values of other types before they reach the map.
 */
package com.fenrozo.business.upload;

import app.imageupload.ImageUploadTask2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * LinkedHashMap used for task cache; keeps at most ten tasks and drops the eldest.
 */
public final class OptimizeUploadServiceImpl$UploadCache extends LinkedHashMap {
    /**
     * LinkedHashMap checks this after every insertion: with ids 1 to 11 put in order, the size
     * reaches 11 on the last put and id 1 is evicted. The single-argument constructor keeps
     * insertion order, so reading an entry does not shield it from eviction.
     */
    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return super.size() > 10;
    }

    @Override
    public final Set<Map.Entry<Long, ImageUploadTask2>> entrySet() {
        return super.entrySet();
    }

    @Override
    public final Set<Long> keySet() {
        return super.keySet();
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final Collection<ImageUploadTask2> values() {
        return super.values();
    }

    /**
     * Keys other than Long report absent without reaching the map, so an Integer 5 never matches a
     * stored Long 5.
     */
    @Override
    public final boolean containsKey(Object key) {
        if (key instanceof Long) {
            return super.containsKey((Long) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value instanceof ImageUploadTask2) {
            return super.containsValue((ImageUploadTask2) value);
        }
        return false;
    }

    /**
     * Returns null for non-Long keys, the same as for a missing entry.
     */
    @Override
    public final Object get(Object key) {
        if (key instanceof Long) {
            return (ImageUploadTask2) super.get((Long) key);
        }
        return null;
    }

    @Override
    public final Object remove(Object key) {
        if (key instanceof Long) {
            return (ImageUploadTask2) super.remove((Long) key);
        }
        return null;
    }

    /**
     * Non-Long keys return defaultValue unchanged. For Long keys defaultValue is cast to
     * ImageUploadTask2, so a default of another type throws ClassCastException.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof Long) {
            return (ImageUploadTask2) super.getOrDefault((Long) key, (ImageUploadTask2) defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (key instanceof Long && value instanceof ImageUploadTask2) {
            return super.remove((Long) key, (ImageUploadTask2) value);
        }
        return false;
    }

    public OptimizeUploadServiceImpl$UploadCache(int initialCapacity) {
        super(initialCapacity);
    }
}
