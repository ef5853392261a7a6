package promise.callback;

import com.ttnet.org.chromium.base.UserData;

// Default implementation of destroy: does nothing.
public final class UserDataDefaults {
    /**
     * Accepts null; the argument is never read.
     */
    public static void destroy(UserData userData) {
    }
}
