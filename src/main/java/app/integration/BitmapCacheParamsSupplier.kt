/*
 * Builds the Fresco bitmap memory-cache limits from the app's per-process memory class, read
 * through an ActivityManager that is fetched on the first get call and reused afterwards. Small
 * heaps get a fixed size and larger heaps get a fraction of the heap, capped on Android 8 and
 * above, and the result is packed into MemoryCacheParams.
 */
package app.integration

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.bytedance.common.utility.Logger
import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.MemoryCacheParams

class BitmapCacheParamsSupplier(private val context: Context) : Supplier<MemoryCacheParams> {
    private var activityManager: ActivityManager? = null
    override fun get(): MemoryCacheParams {
        if (activityManager == null) {
            activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        }
        // memoryClass is in megabytes, so 256 becomes 268435456 bytes.
        val appTotalMemoryByte = Math.min(activityManager!!.memoryClass * 1024 * 1024, Integer.MAX_VALUE)
        Logger.d("TTFrescoInitHelper", "app total Memory = " + appTotalMemoryByte / 1024 / 1024 + "MB")
        val bitmapCacheSize = if (appTotalMemoryByte < 32 * 1024 * 1024) {
            4 * 1024 * 1024
        } else if (appTotalMemoryByte < 64 * 1024 * 1024) {
            6 * 1024 * 1024
        } else {
            // Example: a 256MB heap gives about 42MB below Android 8 and 64MB from Android 8 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                appTotalMemoryByte / 6
            } else {
                appTotalMemoryByte / 4
            }
        }
        Logger.d("TTFrescoInitHelper", "maxBitmapCache = " + bitmapCacheSize / 1024 / 1024 + "MB")

        //Android 8+ 限制bitmap缓存上限不可大于64MB
        var fixedBitmapCacheSize = bitmapCacheSize
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (fixedBitmapCacheSize > 64 * 1024 * 1024) {
                fixedBitmapCacheSize = 64 * 1024 * 1024
                Logger.d("TTFrescoInitHelper", "maxBitmapCache restricted to 64MB")
            }
        }

        // Arguments in order: total cache bytes, at most 256 entries, an eviction queue of one
        // eighth of the cache, and no limit on queue entries or single-entry size.
        return MemoryCacheParams(
            (fixedBitmapCacheSize),
            256, fixedBitmapCacheSize / 8, Integer.MAX_VALUE, Integer.MAX_VALUE
        )
    }
}
