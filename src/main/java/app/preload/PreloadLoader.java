/*
 * Loads the preload native library once, under a class lock. The text of a failure is kept in
 * loadError, and loaded stays false so a later call retries.
 */
package app.preload;

public class PreloadLoader {
    public static volatile boolean loaded = false;
    public static volatile String loadError = "";

    public static synchronized void loadNative() {
        try {
            if (!loaded) {
                System.loadLibrary("preload");
                loaded = true;
            }
        } catch (Throwable th) {
            // A later successful load does not reset this back to empty.
            loadError = th.toString();
        }
    }
}
