/*
 * Loads the networkpredictor native library once, under a class lock. A failed load leaves loaded
 * false, so the next call retries.
 */
package app.telratra;

public class NetworkPredictorLoader {
    public static volatile boolean loaded = false;

    public static synchronized void loadNative() {
        if (!loaded) {
            try {
                System.loadLibrary("networkpredictor");
                loaded = true;
            } catch (Throwable th) {
                th.toString();
            }
        }
    }
}
