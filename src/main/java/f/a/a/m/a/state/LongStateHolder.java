/*
 * Holds one process-wide MutableLiveData of Long, reachable through the static field or through
 * the singleton's getter.
 */
package f.a.a.m.a.state;

import androidx.lifecycle.MutableLiveData;

public final class LongStateHolder {
    public static final LongStateHolder INSTANCE = new LongStateHolder();
    public static final MutableLiveData<Long> longState = new MutableLiveData<>();

    public final MutableLiveData<Long> getLongState() {
        return longState;
    }
}
