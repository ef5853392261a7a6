/*
 * On every settings update, ignores the event payload and re-reads the video preload flag to
 * enable or disable VideoEngineManager.
 */
package app.integration;

import app.config2.LegendSettingsKt;
import app.video.event.VideoEngineManager;
import settings.core.SettingsUpdateListener;
import settings.core.model.SettingsData;

public final class EngineConfigListener implements SettingsUpdateListener {
  public void onConfigChanged(SettingsData event) {
    VideoEngineManager.INSTANCE.setEnabled(LegendSettingsKt.getVideoSettings().isPreloadEnable());
  }
}
