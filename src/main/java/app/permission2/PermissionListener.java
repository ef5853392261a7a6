/*
 * Callback for one permission request that tracks which permissions still await an answer and
 * posts its final outcome on a looper, the main one by default. The manager calls
 * addPendingPermissions when registering it, then feeds answers through onPermissionResult or
 * handlePermissionState. A true return means a final callback has been posted and no more answers
 * should be fed.
 */
package app.permission2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionListener {
    /**
     * Permissions of this request not yet answered; answering a name that is not here leaves the
     * set unchanged.
     */
    public final Set<String> pendingPermissions = new HashSet(1);
    public Looper handlerLooper = Looper.getMainLooper();

    public abstract void onAllPermissionsGranted();

    public abstract void onPermissionDenied(String permission);

    public final synchronized void addPendingPermissions(String[] permissions) {
        Collections.addAll(this.pendingPermissions, permissions);
    }


    public final synchronized boolean onPermissionResult(String permission, int result) {
        // Any result other than PERMISSION_GRANTED is treated as a denial.
        return result == PackageManager.PERMISSION_GRANTED ? this.handlePermissionState(permission, PermissionState.GRANTED) : this.handlePermissionState(permission,PermissionState.DENIED);
    }

    public final synchronized boolean handlePermissionState(String permission, PermissionState state) {
        this.pendingPermissions.remove(permission);
        // Granted and not-found answers finish only once the last pending permission is answered,
        // while a denial finishes at once. Example: pending {CAMERA, RECORD_AUDIO}; CAMERA granted
        // returns false, then RECORD_AUDIO granted posts onAllPermissionsGranted and returns true.
        if (state == PermissionState.GRANTED) {
            if (this.pendingPermissions.isEmpty()) {
                Handler handler = new Handler(this.handlerLooper);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PermissionManager.getInstance().dispatchPermissionResult(permission, PackageManager.PERMISSION_GRANTED);
                        PermissionListener.this.onAllPermissionsGranted();
                    }
                });
                return true;
            }
        } else if (state == PermissionState.DENIED) {
            Handler handler = new Handler(this.handlerLooper);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The code passed to the manager marks the outcome: 0 for granted, 1 for
                    // denied, 2 for not found.
                    PermissionManager.getInstance().dispatchPermissionResult(permission, 1);
                    PermissionListener.this.onPermissionDenied(permission);
                }
            });
            return true;
        } else if (state == PermissionState.NOT_FOUND) {
            this.onPermissionNotFound(permission);
            if (this.pendingPermissions.isEmpty()) {
                Handler handler = new Handler(this.handlerLooper);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PermissionManager.getInstance().dispatchPermissionResult(permission, 2);
                        PermissionListener.this.onAllPermissionsGranted();
                    }
                });
                return true;
            }
        }

        return false;
    }

    public synchronized boolean onPermissionNotFound(String permission) {
        String message = "Permission not found: " + permission;
        return true;
    }
}
