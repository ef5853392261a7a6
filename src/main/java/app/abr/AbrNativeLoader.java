/*
 * Loads the abrmodule native library once, under a class lock. A failed load leaves loaded false,
 * so a later call tries again.
 */
package app.abr;

public class AbrNativeLoader {
    public static volatile boolean loaded = false;

    public static synchronized void loadNative() {
        if (!loaded) {
            try {
                System.loadLibrary("abrmodule");
                loaded = true;
            } catch (Throwable th) {
                th.toString();
            }
        }
    }
}
