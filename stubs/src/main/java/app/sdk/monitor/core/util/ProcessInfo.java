/*
 * Stand-in for the APM SDK's process helper, under the renamed package the code uses
 * (app.sdk.monitor.core.util.ProcessInfo).
 */
package app.sdk.monitor.core.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;

import app.sdk.common.SdkContext;

/** Facts about the running process. */
public final class ProcessInfo {
    private ProcessInfo() {
    }

    /** Whether this is the app's main process (named like the package); true when unknown. */
    public static boolean isMainProcess() {
        Context context = SdkContext.context;
        String name = processName();
        if (context == null || name == null) {
            return true;
        }
        return name.equals(context.getPackageName());
    }

    private static String processName() {
        try (FileInputStream input = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = input.read(buffer);
            if (length <= 0) {
                return null;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8").trim();
        } catch (IOException e) {
            return null;
        }
    }
}
