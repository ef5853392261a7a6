package app.install.state;

public final class StateFlags {
    public int flags;

    public final boolean forceAll;

    // Mask 1 in flag selects the default for flags, mask 2 the default for forceAll.
    public StateFlags(int flags, boolean forceAll, int flag) {
        if ((flag & 1) != 0) {
            flags = 0;
        }

        if ((flag & 2) != 0) {
            forceAll = false;
        }

        this.flags = flags;
        this.forceAll = forceAll;
    }

    public StateFlags() {
        this(0, false, 3);
    }

    /**
     * forceAll makes every check true. For example, flags 6 passes hasFlag(2) and hasFlag(4) but
     * not hasFlag(8).
     */
    public final boolean hasFlag(int flag) {
        return this.forceAll || ((flag & this.flags) > 0);
    }
}
