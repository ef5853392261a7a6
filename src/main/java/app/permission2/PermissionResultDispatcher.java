/*
 * Runnable that produces permission results without a system dialog: it checks each permission
 * against the package manager for this package and hands the codes to the activity's
 * RequestPermissionsResultListener.
 */
package app.permission2;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionResultDispatcher implements Runnable {
    public final Activity activity;
    public final int requestCode;
    public final String[] permissions;

    public PermissionResultDispatcher(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        // The activity must implement RequestPermissionsResultListener, since the cast below
        // throws otherwise; the manager checks this before posting.
        int permissionCount = permissions.length;

        for (int i = 0; i < permissionCount; i++) {
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }

        ((PermissionUtils.RequestPermissionsResultListener) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
