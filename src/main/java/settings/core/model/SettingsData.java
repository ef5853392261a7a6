package settings.core.model;

import org.json.JSONObject;

/**
 * The settings as last fetched from the server, handed to each SettingsUpdateListener.
 */
public final class SettingsData {
    public final JSONObject settings;

    public SettingsData(JSONObject settings) {
        this.settings = settings;
    }
}
