/*
 * Stand-in for the push SDK's runtime holder, under the renamed package the code uses (app.sdk.pushkit.PushRuntimeHolder).
 * Push delivery is not part of this build.
 */
package app.sdk.pushkit;

import app.sdk.pushkit.callback.PushCoreProvider;

/** Holds the push SDK's core for this process. */
public final class PushRuntimeHolder {
    public static volatile PushCoreProvider coreProvider = new PushCore();

    private PushRuntimeHolder() {
    }
}
