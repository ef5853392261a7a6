/*
 * Holds the call, info and event method names loaded for one origin; the lists start empty and are
 * filled in place.
 */
package app.bridge.auth;

import bridge.auth.manager.CacheEntry;

import java.util.ArrayList;
import java.util.List;

public class ConfigResult extends CacheEntry {

    public final List<String> calls = new ArrayList<>();
    public final List<String> infos = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
}
