/*
 * Stand-in for the maker's security/risk SDK entry (ms.bd.o.n1, the name the code uses).
 * The risk service is not available here: init answers false and no handle is given.
 */
package ms.bd.o;

import android.content.Context;

/** Risk SDK init and per-app handles; not available. */
public final class n1 {
    private n1() {
    }

    /** A per-app handle of the risk SDK. */
    public static final class a {
        private a() {
        }
    }

    /** Initializes the SDK with its config; not available, so false. */
    public static boolean a(Context context, String config, String tag) {
        return false;
    }

    /** The handle for an app key; none, since the SDK is not available. */
    public static a a(String key) {
        return null;
    }
}
