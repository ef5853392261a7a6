/*
 * Stand-in for the maker's monitor-config service interface (com.bytedance.services.slardar.config.IConfigManager).
 */
package com.bytedance.services.slardar.config;

import org.json.JSONObject;

/** Gives the monitor configuration stored under a key. */
public interface IConfigManager {
    JSONObject getConfigJSON(String key);
}
