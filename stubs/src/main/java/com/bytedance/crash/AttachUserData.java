/*
 * Stand-in for the maker's crash SDK: com.bytedance.crash.AttachUserData.
 */
package com.bytedance.crash;

import java.util.Map;

/** Extra key/values attached to a crash report of a kind. */
public interface AttachUserData {
    Map<? extends String, ? extends String> getUserData(CrashType crashType);
}
