/*
 * Holds the ConfigPrivilegeChecker used for config URL checks; filter is static, so setFilter on
 * any instance replaces it for every caller.
 */
package app.bridge.auth;

public final class PrivilegeManager {

    public static final PrivilegeManager instance = new PrivilegeManager();

    public static ConfigPrivilegeChecker filter = new ConfigPrivilegeChecker();

    public final ConfigPrivilegeChecker getFilter() {
        return this.filter;
    }

    public final void setFilter(ConfigPrivilegeChecker filter) {
        this.filter = filter;
    }
}
