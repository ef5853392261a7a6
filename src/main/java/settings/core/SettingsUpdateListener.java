package settings.core;

import settings.core.model.SettingsData;

/**
 * Told each time the settings are updated from the server, with the new settings.
 */
public interface SettingsUpdateListener {
    void onConfigChanged(SettingsData data);
}
