/*
 * Turns Android memory callbacks into Fresco MemoryTrimType events on GlobalEventBus and reports
 * each callback as a fresco_memory_event. onLowMemory dispatches the type for critically low
 * memory in the foreground. onTrimMemory maps the running levels, the UI-hidden level and the
 * background levels to three other types.
 */
package tracking.page;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

import app.event.GlobalEventBus;

import com.facebook.common.memory.MemoryTrimType;

public final class MemoryCallbacks implements ComponentCallbacks2 {
    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
        Logger.i("TTFrescoInitHelper", "Fresco onLowMemory");
        GlobalEventBus.INSTANCE.dispatchEvent(MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground);
        try {
            if (ApmDelegate.h.a.c("fresco_memory_event") && !TextUtils.isEmpty("SystemLowMemory")) {
                JSONObject object = new JSONObject();
                object.put("SystemLowMemory", 1);
                f.b.c.c.a("fresco_memory_event", object, null, null);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // 5, 10 and 15 are ComponentCallbacks2's TRIM_MEMORY_RUNNING_MODERATE, RUNNING_LOW and
        // RUNNING_CRITICAL; 20 is UI_HIDDEN; 40, 60 and 80 are BACKGROUND, MODERATE and COMPLETE.
        // Any other level dispatches nothing.
        if (level == 5 || level == 10 || level == 15) {
            GlobalEventBus.INSTANCE.dispatchEvent(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
        } else if (level == 20) {
            GlobalEventBus.INSTANCE.dispatchEvent(MemoryTrimType.OnAppBackgrounded);
        } else if (level == 40 || level == 60 || level == 80) {
            Logger.i("trimMemory: TRIM_MEMORY_BACKGROUND");
            GlobalEventBus.INSTANCE.dispatchEvent(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
        }
        // Reported for every level, including those that dispatch nothing; level 20 gives the key
        // SystemTrimMemory20.
        String str = "SystemTrimMemory" + level;
        try {
            if (ApmDelegate.h.a.c("fresco_memory_event") && !TextUtils.isEmpty(str)) {
                JSONObject object = new JSONObject();
                object.put(str, 1);
                f.b.c.c.a("fresco_memory_event", object, null, null);
            }
        } catch (Exception e) {
        }
    }
}
