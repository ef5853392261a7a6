package f.a.a.m.a.state;

import i2.p.s;

/**
 * All callers share this one static state, through INSTANCE or the getter.
 */
public final class BooleanStateHolder {
    public static final BooleanStateHolder INSTANCE = new BooleanStateHolder();
    public static final s<Boolean> booleanState = new s<>();

    public final s<Boolean> getBooleanState() {
        return booleanState;
    }
}
