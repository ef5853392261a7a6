/*
 * getCacheDir ignores the provider it is given and returns null on every call.
 */
package dataloader.support;

import com.ss.ttvideoengine.DataLoaderResourceProvider;

// Default implementation: no cache directory.
public final class DataLoaderDefaults {
    public static String getCacheDir(DataLoaderResourceProvider provider) {
        return null;
    }
}
