/*
 * Backs a file cache manager with per-file Keva repositories, the app logger and the file-manager
 * settings. Each storage call reopens the repository named by fileName through KevaRepoManager
 * with the stored context, so no repository handle is held here.
 */
package app.integration;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.cache.file.FileCacheHost;
import app.cache.file.ManagerConfig;
import app.config2.LegendSettingsKt;

import java.util.Map;

/**
 * Bridges Keva storage, logging and settings into the file manager.
 */
public final class PrefsStore implements FileCacheHost {

  public final Context context;

  @Override
  public Map<String, ?> getAll(String fileName) {
    KevaRepo kevaRepo = KevaRepoManager.INSTANCE
        .openRepo(context, fileName);
    return kevaRepo.keva.getAll();
  }

  @Override
  public void remove(String fileName, String key) {
    KevaRepo kevaRepo = KevaRepoManager.INSTANCE.openRepo(context, fileName);
    kevaRepo.keva.erase(key);
  }

  @Override
  public Long getLong(String fileName, String key) {
    KevaRepo kevaRepo = KevaRepoManager.INSTANCE.openRepo(context, fileName);
    // Checked first so that a missing key yields null rather than the 0 default, which lets
    // callers tell an absent value from a stored zero.
    if (kevaRepo.keva.contains(key)) {
      return kevaRepo.keva.getLong(key, 0L);
    }
    return null;
  }

  @Override
  public void putLong(String fileName, String key, long value) {
    KevaRepo kevaRepo = KevaRepoManager.INSTANCE
        .openRepo(context, fileName);
    kevaRepo.keva.storeLong(key, value);
  }

  public PrefsStore(Context context) {
    this.context = context;
  }

  @Override
  public float getSamplingRate() {
    // A fixed rate, not read from settings.
    return 0.1f;
  }

  @Override
  public void log(int priority, String tag, String message) {
    // Priorities follow the android.util.Log levels 3 to 6; any other value, such as verbose 2, is
    // dropped.
    switch (priority) {
      case 3:
        Logger.d(tag, message);
        break;
      case 4:
        Logger.i(tag, message);
        break;
      case 5:
        Logger.w(tag, message);
        break;
      case 6:
        Logger.e(tag, message);
        break;
    }
  }

  @Override
  public ManagerConfig createConfig() {
    // shortAge is multiplied by 24, so a setting of 7 gives 168.
    return new ManagerConfig(
        "2",
        LegendSettingsKt.getFileManagerSettings().getShortSize(),
        LegendSettingsKt.getFileManagerSettings().getShortAge() * 24);
  }
}
