/*
 * Chooses the size of the encoded-image memory cache from the heap limit. A limit under 16 MiB
 * gets 1 MiB, 16 MiB up to 32 MiB gets 2 MiB, and 32 MiB or more gets 4 MiB, so a 256 MiB heap
 * gets 4 MiB.
 */
package tracking.page;

import com.bytedance.common.utility.Logger;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public final class EncodeCacheSupplier implements Supplier {
    @Override
    public Object get() {
        // Capped at Integer.MAX_VALUE so the cast to int cannot wrap.
        int min = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        int i = 1048576;
        if (min >= 16777216) {
            if (min >= 33554432) {
                i = 4194304;
            } else {
                i = 2097152;
            }
        }
        Logger.d("TTFrescoInitHelper", "maxEncodeCache = " + ((i / 1024) / 1024) + "MB");
        return new MemoryCacheParams(i, 256, 4194304, 4194304, Integer.MAX_VALUE);
    }
}
