/*
 * A stateless singleton callback that casts each result to Exception and hands it to Promise.a.
 */
package promise.callback;

import com.ttnet.org.chromium.base.Callback;
import com.ttnet.org.chromium.base.Promise;

public final class ExceptionCallback
        implements Callback {
    public static final ExceptionCallback instance = new ExceptionCallback();

    private ExceptionCallback() {
    }

    @Override
    public final void onResult(Object result) {
        Promise.a((Exception) result);
        // This line is reached only if Promise.a returns, and it then throws a
        // NullPointerException.
        throw null;
    }
}
