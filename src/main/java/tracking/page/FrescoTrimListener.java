/*
 * Fresco MemoryTrimmable that clears the image pipeline's memory caches for three trim types only:
 * close to the Dalvik heap limit, low system memory while the app is in the background, and
 * critically low memory while it is in the foreground. After clearing, it reports a
 * fresco_memory_event named ClearImageMemoryCache followed by the trim type, when
 * ApmDelegate.h.a.c returns true for that key.
 */
package tracking.page;

import android.text.TextUtils;

import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.common.utility.Logger;

import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import org.json.JSONObject;

public final class FrescoTrimListener implements MemoryTrimmable {
    @Override
    public void trim(MemoryTrimType trimType) {
        Logger.i("TTFrescoInitHelper", "start trim!");
        // Any other trim type produces only the start log line.
        if (trimType == MemoryTrimType.OnCloseToDalvikHeapLimit || trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInBackground || trimType == MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground) {
            try {
                Logger.i("TTFrescoInitHelper", "start clearMemoryCaches!");
                ImagePipeline pipeline = ImagePipelineFactory.getInstance().getImagePipeline();
                pipeline.clearMemoryCaches();
                StringBuilder sb = new StringBuilder();
                sb.append("ClearImageMemoryCache");
                sb.append(trimType);
                String event = sb.toString();
                // A failure while reporting is swallowed here; failures getting the pipeline or
                // clearing it reach the outer catch and are printed.
                try {
                    if (ApmDelegate.h.a.c("fresco_memory_event") && !TextUtils.isEmpty(event)) {
                        JSONObject object = new JSONObject();
                        object.put(event, 1);
                        f.b.c.c.a("fresco_memory_event", object, null, null);
                    }
                } catch (Exception e) {
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
