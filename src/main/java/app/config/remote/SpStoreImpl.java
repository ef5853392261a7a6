/*
 * Implements store interface g over a KevaRepo that KevaRepoManager opens by name, and reuses that
 * one repo for every call on the instance. Reads turn a null key into "" and return false, 0 or ""
 * when the key is missing. Writes with a null key are dropped, and a null string value is stored
 * as "".
 */
package app.config.remote;

import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.cache.KevaRepo;

import f.b.w.a.b.g.g;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SpStoreImpl implements g {

    public final String name;

    public SpStoreImpl(String name) {
        this.name = name;
        // 首次读写时才打开对应的存储
        this.spWrapperLazy = LazyKt.lazy(() -> KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), this.name));
    }

    /**
     * Holds the opened repo once it is first used; every accessor goes through getSpWrapper().
     */
    public final Lazy spWrapperLazy;

    public final KevaRepo getSpWrapper() {
        return (KevaRepo) spWrapperLazy.getValue();
    }

    @Override
    public boolean contains(String key) {
        return getSpWrapper().keva.contains(key != null ? key : "");
    }

    @Override
    public boolean a(String key) {
        return getSpWrapper().keva.getBoolean(key != null ? key : "", false);
    }

    @Override
    public int b(String key) {
        return getSpWrapper().keva.getInt(key != null ? key : "", 0);
    }

    @Override
    public String c(String key) {
        return getSpWrapper().keva.getString(key != null ? key : "", "");
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // A null key is skipped here, while a read with a null key looks up "".
        if (key != null) {
            getSpWrapper().keva.storeBoolean(key, value);
        }
    }

    @Override
    public void putInt(String key, int value) {
        if (key != null) {
            getSpWrapper().keva.storeInt(key, value);
        }
    }

    @Override
    public void putString(String key, String value) {
        if (key != null) {
            // Storing null as "" means c() returns "" for a stored null, a stored empty string and
            // a missing key alike.
            getSpWrapper().keva.storeString(key, value != null ? value : "");
        }
    }

    @Override
    public void apply() {
        // 每次写入时已直接保存
    }
}
