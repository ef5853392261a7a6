/*
 * Stand-in for the maker's crash SDK: com.bytedance.crash.CrashType (ordinals as the callers switch on them).
 */
package com.bytedance.crash;

/** Kind of crash; ALL stands for every kind when registering. */
public enum CrashType {
    LAUNCH,
    JAVA,
    NATIVE,
    ENSURE,
    CUSTOM_JAVA,
    ANR,
    ALL
}
