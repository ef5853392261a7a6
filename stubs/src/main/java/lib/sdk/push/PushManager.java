/*
 * Stand-in for the push SDK's manager entry (lib.sdk.push.PushManager): gives the one push core.
 */
package lib.sdk.push;

/** Entry point of the push SDK. */
public final class PushManager {
    private PushManager() {
    }

    public static Object getInstance() {
        return PushCore.INSTANCE;
    }
}
