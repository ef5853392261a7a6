package app.memory.state;

/**
 * The step a heap dump's handling has reached (5 = shrunk).
 */
public final class DumpState {
    private static final DumpState INSTANCE = new DumpState();

    private volatile int state;

    private DumpState() {
    }

    public static DumpState getInstance() {
        return INSTANCE;
    }

    public void update(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
