/*
 * Process-wide singleton reached through Holder; enabled defaults to true and cache stays null
 * until it is assigned.
 */
package app.webview.settings;

import resource.cache.ResourceCache;

public class PreloadSettings {
    public boolean enabled = true;

    public ResourceCache cache;

    public static class Holder {
        public static final PreloadSettings instance = new PreloadSettings();
    }

    private PreloadSettings() {
    }
}
