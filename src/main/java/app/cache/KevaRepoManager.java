/*
 * Hands out KevaRepo objects, giving Keva the application context once, before the first repo is
 * opened.
 */
package app.cache;

import android.content.Context;

import com.bytedance.keva.KevaBuilder;

import kotlin.jvm.internal.Reflection;

public final class KevaRepoManager {
    public static volatile boolean isInitialized;
    public static final KevaRepoManager INSTANCE = new KevaRepoManager();

    public static KevaRepo openRepo(Context context, String name) {
        // The unlocked check skips the lock once this is set; initKeva checks again under the
        // lock, so racing first calls set the context only once.
        if (!isInitialized) {
            INSTANCE.initKeva(context);
        }

        // Each call builds a new KevaRepo, even for a name opened before.
        return new KevaRepo(name);
    }

    public final void initKeva(Context context) {
        synchronized (Reflection.getOrCreateKotlinClass(KevaRepoManager.class)) {
            if (!isInitialized) {
                KevaBuilder kevaBuilder = KevaBuilder.getInstance();
                if (kevaBuilder != null) {
                    kevaBuilder.setContext(context);
                }
            }

            // Set even when KevaBuilder.getInstance returns null, so no later call tries again.
            isInitialized = true;
        }

    }
}
