/*
 * Backs PrefsStore with an Android SharedPreferences file named after the store plus ".sp". Writes
 * go through one shared editor and reach the file only when apply() is called. Reads go straight
 * to the preferences and fall back to false, 0 or an empty string.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.services.apm.api.IEnsure;

import app.service.registry.ServiceRegistry;
import com.sdk.kit.settings.storage.api.PrefsStore;

public class SharedPrefsStore implements PrefsStore {
  public SharedPreferences prefs;
  public SharedPreferences.Editor editor;

  public IEnsure ensure;

  public SharedPrefsStore(Context context, String name) {
    SettingsConfigProvider sp = ServiceRegistry.findService(SettingsConfigProvider.class);
    // A preferences file supplied by the registered SettingsConfigProvider's config is used before
    // the context's own file of the same name.
    if (sp != null && sp.getConfig() != null)
      prefs = sp.getConfig().getSharedPreferences(context, name + ".sp", Context.MODE_PRIVATE);
    if (prefs == null) prefs = context.getSharedPreferences(name + ".sp", Context.MODE_PRIVATE);
    editor = prefs.edit();
    ensure = ServiceRegistry.findService(IEnsure.class);
  }

  @Override
  public void apply() {
    editor.apply();
  }

  @Override
  public boolean contains(String key) {
    return prefs.contains(key);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    editor.putBoolean(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    editor.putInt(key, value);
  }

  @Override
  public void putString(String key, String value) {
    editor.putString(key, value);
  }

  @Override
  public boolean getBoolean(String key) {
    boolean result = false;
    // A missing key, or a value stored under another type (which makes SharedPreferences throw
    // ClassCastException), yields the default here and in getInt and getString. The error is
    // reported only if an IEnsure service was found.
    try {
      result = prefs.getBoolean(key, false);
    } catch (Exception e) {
      if (ensure != null) ensure.reportLogException(e);
    }
    return result;
  }

  @Override
  public int getInt(String key) {
    int result = 0;
    try {
      result = prefs.getInt(key, 0);
    } catch (Exception e) {
      if (ensure != null) ensure.reportLogException(e);
    }
    return result;
  }

  @Override
  public String getString(String key) {
    String result = "";
    try {
      result = prefs.getString(key, "");
    } catch (Exception e) {
      if (ensure != null) ensure.reportLogException(e);
    }
    return result;
  }
}
