/*
 * Stand-in for the push SDK's process helper (lib.support.push.app.process.ProcessUtil).
 */
package lib.support.push.app.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** Tells which process the code runs in. */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    /** True in the process named after the package. */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String name = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    name = info.processName;
                    break;
                }
            }
        }
        return name == null || name.equals(context.getPackageName());
    }
}
