/*
 * Pairs a fixed group name with a replaceable list of ConfigReader items.
 */
package app.config.store;

import java.util.List;

public final class ConfigGroup {

    public final String name;

    public List<? extends ConfigReader> items;

    public ConfigGroup(String name) {
        this.name = name;
    }
}
