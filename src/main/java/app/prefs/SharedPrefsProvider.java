/*
 * Hands out one SharedPrefsStore per name, building it from ContextHolder.context on the first
 * request and keeping it in a static map that later calls for that name reuse.
 */
package app.prefs;

import com.sdk.kit.settings.storage.api.PrefsStore;
import com.sdk.kit.settings.storage.api.PrefsStoreProvider;
import com.sdk.kit.settings.storage.context.ContextHolder;

import java.util.concurrent.ConcurrentHashMap;

public class SharedPrefsProvider implements PrefsStoreProvider {
  public final static ConcurrentHashMap<String, SharedPrefsStore> stores = new ConcurrentHashMap<>();

  @Override
  public PrefsStore getStore(String name) {
    PrefsStore prefsStore = stores.get(name);
    if (prefsStore != null) return prefsStore;
    // checkInit runs before ContextHolder.context is read, and only when a new store has to be
    // built.
    ContextHolder.checkInit();
    prefsStore = new SharedPrefsStore(ContextHolder.context, name);
    stores.put(name, (SharedPrefsStore) prefsStore);
    return prefsStore;
  }
}
