/*
 * Stand-in for the maker's key-value storage SDK: com.bytedance.keva.Keva.
 * Each named repo is a SharedPreferences file of the context set through KevaBuilder.
 */
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** A named key-value repo stored in SharedPreferences. */
public final class Keva {
    private static final Map<String, Keva> repos = new ConcurrentHashMap<>();
    private static volatile Context appContext;

    private final SharedPreferences prefs;

    private Keva(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    static void setContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The repo with this name (mode is the SharedPreferences mode). KevaBuilder must have a context. */
    public static Keva getRepo(String name, int mode) {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("KevaBuilder.setContext was not called");
        }
        return repos.computeIfAbsent(name, n -> new Keva(context.getSharedPreferences(n, mode)));
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void erase(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    public void storeBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void storeInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void storeLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void storeString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void storeStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }
}
