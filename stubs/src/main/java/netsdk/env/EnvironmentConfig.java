/*
 * Stand-in for the account SDK's environment set-up (netsdk.env.EnvironmentConfig). Sign-in is not
 * available here; the set-up only keeps what it is given.
 */
package netsdk.env;

/** The app environment the account SDK works in, and the test environment when one is used. */
public final class EnvironmentConfig {
    public static f.b.f0.a.o.c testEnvironment;
    public static f.q.b.c environment;
    public static boolean debug;

    private EnvironmentConfig() {
    }

    public static void init(f.q.b.c appEnvironment, boolean debugMode) {
        environment = appEnvironment;
        debug = debugMode;
    }
}
