/*
 * Stand-in for the push SDK's core provider type, under the renamed package the code uses (app.sdk.pushkit.callback.PushCoreProvider).
 * Push delivery is not part of this build.
 */
package app.sdk.pushkit.callback;

/** Gives the push SDK's core; PushCore is the one in use. */
public interface PushCoreProvider {
}
