package app.config.feature;

/**
 * Switch for the plain title bar of the multi-question results page (a title and no pause/resume
 * icons). Off unless something turns it on.
 */
public final class FeatureSwitch {
    public static volatile boolean enabled;

    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
