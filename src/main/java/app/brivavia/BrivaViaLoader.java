/*
 * Loads the brivavia native library once, under a class lock. A failed load leaves loaded false,
 * so the next call retries.
 */
package app.brivavia;

public class BrivaViaLoader {
    public static volatile boolean loaded = false;

    public static synchronized void loadNative() {
        try {
            if (!loaded) {
                System.loadLibrary("brivavia");
                loaded = true;
            }
        } catch (Throwable th) {
            th.toString();
        }
    }
}
