/*
 * Stand-in for the WebSocket channel SDK's preferences shared across processes
 * (com.bytedance.common.wschannel.WsChannelMultiProcessSharedProvider), under its short nested names.
 * Here the values live in one process's SharedPreferences file.
 */
package com.bytedance.common.wschannel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** The channel SDK's preferences: {@link b} reads them, {@link a} writes them. */
public final class WsChannelMultiProcessSharedProvider {
    static final String PREFS_NAME = "wschannel_multi_process_config";

    private WsChannelMultiProcessSharedProvider() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Reads the preferences. */
    public static final class b {
        /** The context the preferences are opened with. */
        public final Context a_10;

        public b(Context context) {
            this.a_10 = context;
        }

        /** The string stored under key, or defValue. */
        public String a(String key, String defValue) {
            return prefs(a_10).getString(key, defValue);
        }
    }

    /** Collects values and writes them together. */
    public static final class a {
        public final Context a;
        /** The values to write, by key (String, Integer, Long, Boolean or Float; null removes). */
        public final Map<String, Object> b = new HashMap<>();

        public a(Context context, Object unused) {
            this.a = context;
        }

        /** Writes the collected values. */
        public void b() {
            SharedPreferences.Editor editor = prefs(a).edit();
            for (Map.Entry<String, Object> entry : b.entrySet()) {
                Object value = entry.getValue();
                if (value == null) {
                    editor.remove(entry.getKey());
                } else if (value instanceof Integer) {
                    editor.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Float) {
                    editor.putFloat(entry.getKey(), (Float) value);
                } else {
                    editor.putString(entry.getKey(), value.toString());
                }
            }
            editor.apply();
        }
    }
}
