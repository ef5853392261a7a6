/*
 * Static helpers for permission checks, each with a fallback for devices below API 23.
 */
package app.permission2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public class PermissionUtils {
    /**
     * Below API 23 this is always false, so any denial there counts as one the system will not
     * explain again.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        //判断是否有权限请求过
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permission);
    }


    public interface RequestPermissionsResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Checks against this process's pid and uid; if the check throws, it reports denied on API 23
     * and up and granted below, where permissions are granted at install time.
     */
    public static int getPermissionStatus(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        } else {
            try {
                return context.checkPermission(permission, Process.myPid(), Process.myUid());
            } catch (Throwable e) {
                e.printStackTrace();
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            }
        }
    }
}
