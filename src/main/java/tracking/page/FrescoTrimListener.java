package tracking.page;

import android.text.TextUtils;

import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.common.utility.Logger;

import f.g.m0.g.b;
import f.g.m0.g.c;

import org.json.JSONObject;

/**
 * Clears image memory caches only for the three severe trim types. Every other type is just
 * logged.
 */
public final class FrescoTrimListener implements c {
    @Override
    public void a(b trimType) {
        Logger.i("TTFrescoInitHelper", "start trim!");
        if (trimType == b.OnCloseToDalvikHeapLimit || trimType == b.OnSystemLowMemoryWhileAppInBackground || trimType == b.OnSystemMemoryCriticallyLowWhileAppInForeground) {
            try {
                Logger.i("TTFrescoInitHelper", "start clearMemoryCaches!");
                f.g.t0.g.g pipeline = f.g.t0.g.k.k().e();
                f.g.t0.g.f_2 predicate = new f.g.t0.g.f_2(pipeline);
                pipeline.c_3.a(predicate);
                pipeline.d.a(predicate);
                StringBuilder sb = new StringBuilder();
                sb.append("ClearImageMemoryCache");
                // The event name is the prefix followed by the trim type's string form.
                sb.append(trimType);
                String event = sb.toString();
                // The event is sent only when the switch is on. Its failures are swallowed so they
                // never reach the outer catch.
                try {
                    if (ApmDelegate.h.a.c("fresco_memory_event") && !TextUtils.isEmpty(event)) {
                        JSONObject object = new JSONObject();
                        object.put(event, 1);
                        f.b.c.c.a("fresco_memory_event", object, null, null);
                    }
                } catch (Exception e) {
                }
            } catch (Throwable th) {
                // Any failure while clearing is only printed, so the trim callback never throws.
                th.printStackTrace();
            }
        }
    }
}
