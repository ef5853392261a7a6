/*
 * Stand-in for the maker's APM process utility, under the short name the code uses (f.b.c.k).
 * Compares the current process name (from /proc/self/cmdline) with the application's package name.
 */
package f.b.c;

import android.app.Application;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Process helpers of the APM SDK. */
public final class k {
    private static volatile Boolean mainProcess;

    private k() {
    }

    /** Whether this is the application's main process (true when it can't be told). */
    public static boolean i() {
        if (mainProcess == null) {
            String process = processName();
            String pkg = packageName();
            mainProcess = process == null || pkg == null || process.equals(pkg);
        }
        return mainProcess;
    }

    private static String processName() {
        byte[] buffer = new byte[256];
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            int n = in.read(buffer);
            if (n <= 0) {
                return null;
            }
            int end = 0;
            while (end < n && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }

    private static String packageName() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application ? ((Application) app).getPackageName() : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
