/*
 * Stand-in for the crash SDK's crash callback, under the renamed package the code uses (app.sdk.npth.CrashCallback).
 */
package app.sdk.npth;

/** Told when a crash is being reported. */
public interface CrashCallback {
    void onCrash();
}
