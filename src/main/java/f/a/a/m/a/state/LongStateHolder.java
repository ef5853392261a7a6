package f.a.a.m.a.state;

import i2.p.s;

/**
 * All callers share this one static state, through INSTANCE or the getter.
 */
public final class LongStateHolder {
    public static final LongStateHolder INSTANCE = new LongStateHolder();
    public static final s<Long> longState = new s<>();

    public final s<Long> getLongState() {
        return longState;
    }
}
