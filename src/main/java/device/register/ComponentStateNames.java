/*
 * Turns a PackageManager component enabled-state int into its constant's name for log lines,
 * falling back to the number itself when the state is not one of the five listed.
 */
package device.register;

import android.content.pm.PackageManager;

/**
 * Names of the PackageManager component states, for the migration log.
 */
public final class ComponentStateNames {
    private ComponentStateNames() {
    }

    /**
     * Never returns null: a known state maps to its constant name, and any other value, such as
     * -1, becomes its decimal string "-1".
     */
    public static String of(int state) {
        switch (state) {
            case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
                return "COMPONENT_ENABLED_STATE_DEFAULT";
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                return "COMPONENT_ENABLED_STATE_ENABLED";
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                return "COMPONENT_ENABLED_STATE_DISABLED";
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:
                return "COMPONENT_ENABLED_STATE_DISABLED_USER";
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:
                return "COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED";
            default:
                return String.valueOf(state);
        }
    }
}
