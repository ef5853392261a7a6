package app.thirdlogin.web;

import app.permission2.PermissionListener;

import kotlin.jvm.functions.Function0;

/**
 * Runs onGranted once every requested permission is granted, or onDenied on the first denial.
 */
public final class PermissionCallback extends PermissionListener {
    public final Function0<?> onGranted;
    public final Function0<?> onDenied;

    public PermissionCallback(Function0<?> onGranted, Function0<?> onDenied) {
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public void onAllPermissionsGranted() {
        onGranted.invoke();
    }

    @Override
    public void onPermissionDenied(String permission) {
        onDenied.invoke();
    }
}
