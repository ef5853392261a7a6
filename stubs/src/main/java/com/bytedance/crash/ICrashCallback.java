/*
 * Stand-in for the maker's crash SDK: com.bytedance.crash.ICrashCallback.
 */
package com.bytedance.crash;

/** Told of a crash: its kind, its summary and the crashing thread. */
public interface ICrashCallback {
    void onCrash(CrashType crashType, String summary, Thread thread);
}
