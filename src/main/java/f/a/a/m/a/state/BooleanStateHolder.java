/*
 * Holds one process-wide MutableLiveData of Boolean, reachable through the static field or through
 * the singleton's getter.
 */
package f.a.a.m.a.state;

import androidx.lifecycle.MutableLiveData;

public final class BooleanStateHolder {
    public static final BooleanStateHolder INSTANCE = new BooleanStateHolder();
    public static final MutableLiveData<Boolean> booleanState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getBooleanState() {
        return booleanState;
    }
}
