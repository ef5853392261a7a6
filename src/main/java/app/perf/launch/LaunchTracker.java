package app.perf.launch;

/**
 * What the cold launch is measured against: the name of the activity the launch opened, when it
 * is known (null otherwise, and then no launch time is reported).
 */
public final class LaunchTracker {
    public static volatile String launchActivity;

    private LaunchTracker() {
    }
}
