package app.sdk.stability.hook.event;

/**
 * Events the stability hooks report to their listener.
 */
public enum EventType {
    /** The crash SDK has registered its uncaught-exception handler after the hooks. */
    REGISTER_EXCEPTION
}
