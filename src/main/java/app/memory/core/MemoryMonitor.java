package app.memory.core;

/**
 * The memory monitor: holds the listener told of the steps of a heap dump's handling.
 */
public final class MemoryMonitor {
    private static final MemoryMonitor INSTANCE = new MemoryMonitor();

    private volatile Listener listener = new Listener() {
        @Override
        public void onShrink() {
        }
    };

    private MemoryMonitor() {
    }

    public static MemoryMonitor getInstance() {
        return INSTANCE;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /** Told when a heap dump starts being shrunk. */
    public interface Listener {
        void onShrink();
    }
}
