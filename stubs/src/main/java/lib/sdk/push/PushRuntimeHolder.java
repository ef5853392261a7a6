/*
 * Stand-in for the push SDK's runtime of the push service process (lib.sdk.push.PushRuntimeHolder), holding the
 * process's push core. Push delivery is not available here: start() does nothing.
 */
package lib.sdk.push;

import app.sdk.pushkit.callback.PushCoreProvider;

/** The push service process's runtime; coreProvider is the push core (PushCore). */
public final class PushRuntimeHolder {
    public static volatile PushCoreProvider coreProvider = PushCore.INSTANCE;

    public void start() {
    }
}
