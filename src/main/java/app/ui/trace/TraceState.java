package app.ui.trace;

/**
 * Static trace flags. enabled starts true, and the other fields are false or 0 until set.
 */
public final class TraceState {
    public static long startTime;
    public static long lastTraceTime;
    public static boolean isTracing;
    public static boolean isInitialized;
    public static boolean enabled;
    public static boolean isLogged;
    /** Set when the main screen is told (pop_type_check_tutor) that the tutor check is due. */
    public static boolean checkTutor;
    public static final TraceState instance;

    static {
        TraceState state = new TraceState();
        instance = state;
        enabled = true;
    }
}
