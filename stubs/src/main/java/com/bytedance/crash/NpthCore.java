/*
 * Stand-in for the maker's crash SDK core state (com.bytedance.crash.NpthCore).
 * Crash upload is not available here, so uploading is always stopped.
 */
package com.bytedance.crash;

import app.sdk.npth.CrashCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Core switches of the crash SDK and its callbacks. */
public final class NpthCore {
    /** Whether report upload is stopped (always, here). */
    public static volatile boolean stopUpload = true;
    /** The registered crash callbacks. */
    public static final CallbackContext callbackContext = new CallbackContext();

    private NpthCore() {
    }

    /** Holder of the callback registry. */
    public static final class CallbackContext {
        public final CallbackCenter callbackCenter = new CallbackCenter();
    }

    /** The crash callbacks, by crash type. */
    public static final class CallbackCenter {
        private final List<CrashCallback> callbacks = new ArrayList<>();

        /** The callbacks told of crashes of type (none are registered here). */
        public synchronized List<CrashCallback> getCrashCallbacks(CrashType type) {
            return Collections.unmodifiableList(new ArrayList<>(callbacks));
        }
    }
}
