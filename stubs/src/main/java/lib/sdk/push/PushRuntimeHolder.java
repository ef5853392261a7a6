/*
 * Stand-in for the push SDK's runtime of the push service process (lib.sdk.push.PushRuntimeHolder). Push delivery is not
 * available here: start() does nothing.
 */
package lib.sdk.push;

/** The push service process's runtime. */
public final class PushRuntimeHolder {
    public void start() {
    }
}
