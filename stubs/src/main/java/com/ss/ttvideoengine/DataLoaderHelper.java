/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.DataLoaderHelper (value types of the
 * data loader).
 */
package com.ss.ttvideoengine;

/** Value types the data loader reports. */
public final class DataLoaderHelper {
    private DataLoaderHelper() {
    }

    /** How much of a file is cached: the media size and the bytes cached from offset zero. */
    public static final class DataLoaderCacheInfo {
        public long mMediaSize;
        public long mCacheSizeFromZero;
    }

    /** Progress of one preload task. */
    public static final class DataLoaderTaskProgressInfo {
        public String mKey;
        public long mMediaSize;
        public long mCacheSizeFromZero;
    }

    /** Load progress of a playing file. */
    public static final class DataLoaderTaskLoadProgress {
    }
}
