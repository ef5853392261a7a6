package app.permission2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The extra permission check PermissionManager makes while the app-profile monitor is enabled:
 * whether the system reports the permission as granted to this app.
 */
public final class GestureAdapter {
    private GestureAdapter() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
