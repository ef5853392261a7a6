/*
 * Wraps one named Keva store, opened when the object is built, and forwards reads, erases and raw
 * access to it.
 */
package app.cache;

import com.bytedance.keva.Keva;

import java.util.Set;

public final class KevaRepo {
    public final Keva keva;

    public final int getInt(String key, int defValue) {
        return this.keva.getInt(key, defValue);
    }

    public final Set<String> getStringSet(String key, Set<String> defValues) {
        return this.keva.getStringSet(key, defValues);
    }

    public final void erase(String key) {
        this.keva.erase(key);
    }

    /**
     * The underlying store, for reads and writes that have no shortcut here.
     */
    public final Keva getRepo() {
        return this.keva;
    }

    public KevaRepo(String name) {
        super();
        // KevaRepoManager.openRepo gives Keva its context before it builds one of these.
        Keva repo = Keva.getRepo(name, 0);
        this.keva = repo;
    }
}
