/*
 * Loads tensorflowlite and then networkpredict_tfengine under a class lock. loaded becomes true
 * only when both loads succeed.
 */
package app.brivavia;

public class TfLiteLoader {
    public static volatile boolean loaded = false;

    public static synchronized void loadNative() {
        try {
            if (!loaded) {
                try {
                    // If this first load fails, the second library is never attempted and loaded
                    // stays false for a retry.
                    System.loadLibrary("tensorflowlite");
                    System.loadLibrary("networkpredict_tfengine");
                    loaded = true;
                } catch (Throwable th) {
                    th.toString();
                }
            }
        } catch (Throwable th2) {
            th2.toString();
        }
    }
}
