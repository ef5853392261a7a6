package device.register;

/**
 * Names of the PackageManager component states, for the migration log.
 */
public final class ComponentStateNames {
    private ComponentStateNames() {
    }

    public static String of(int state) {
        switch (state) {
            case 0:
                return "COMPONENT_ENABLED_STATE_DEFAULT";
            case 1:
                return "COMPONENT_ENABLED_STATE_ENABLED";
            case 2:
                return "COMPONENT_ENABLED_STATE_DISABLED";
            case 3:
                return "COMPONENT_ENABLED_STATE_DISABLED_USER";
            case 4:
                return "COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED";
            default:
                return String.valueOf(state);
        }
    }
}
