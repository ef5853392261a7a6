package app.main.common.base;

/**
 * The id of the user the app currently works for (0 before login); per-user stores are named
 * after it.
 */
public final class UserContext {
    public static volatile long current;

    private UserContext() {
    }
}
