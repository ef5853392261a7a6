package app.security.metasec;

/**
 * The security SDK's lock: init and handle lookups run under MetasecManager.class.
 */
public final class MetasecManager {
    private MetasecManager() {
    }
}
