package app.monitor.report;

/**
 * Where the performance monitor reports errors it catches in its own work.
 */
public final class ApmDelegate {
    private ApmDelegate() {
    }

    /** Reports one caught error under a category. */
    public interface Reporter {
        void reportError(Throwable error, String category);
    }

    /** Holds the reporter in use. */
    public static final class Holder {
        public Reporter reporter;
    }
}
