/*
 * Stand-in for the maker's app-profile (privacy/permission) monitor switch, under the name the code uses
 * (f.q.b.h.e.AppProfileMonitorProcess). The monitor is not part of this build, so it is never enabled.
 */
package f.q.b.h.e;

/** Whether the app-profile monitor runs its extra permission checks. */
public final class AppProfileMonitorProcess {
    private AppProfileMonitorProcess() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
