/*
 * Stand-in for the maker's key-value storage SDK: com.bytedance.keva.KevaBuilder.
 */
package com.bytedance.keva;

import android.content.Context;

/** Sets up Keva: the context whose SharedPreferences back the repos. */
public final class KevaBuilder {
    private static final KevaBuilder INSTANCE = new KevaBuilder();

    private KevaBuilder() {
    }

    public static KevaBuilder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        Keva.setContext(context);
    }
}
