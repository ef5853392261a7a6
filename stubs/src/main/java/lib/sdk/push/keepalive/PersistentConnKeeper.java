/*
 * Stand-in for the push SDK's keep-alive of the push connection (lib.sdk.push.keepalive.PersistentConnKeeper). Push
 * delivery is not available here: start() opens no connection.
 */
package lib.sdk.push.keepalive;

import android.content.Context;

/** Keeps the push connection open. */
public final class PersistentConnKeeper {
    private static PersistentConnKeeper instance;

    private PersistentConnKeeper() {
    }

    public static synchronized PersistentConnKeeper getInstance(Context context) {
        if (instance == null) {
            instance = new PersistentConnKeeper();
        }
        return instance;
    }

    public void start() {
    }
}
