/*
 * Collects three checks, each as 0 or 1: whether notifications are enabled, whether the app may
 * draw overlays and whether the camera permission is granted. It reports them in one tracking
 * event. PermissionStatusReporter runs it through the event reporter's background runner after an
 * activity start that follows a stop. It repeats the checks that PermissionStatusReporter.init
 * performs inline.
 */
package app.permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import app.base.BaseApplication;
import app.permission2.PermissionManager;
import tracking.report.EventReporter;
import androidx.core.app.NotificationManagerCompat;
import tracking.page.TrackEvent;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionStatusAction extends Lambda implements Function0 {
    public static final PermissionStatusAction INSTANCE = new PermissionStatusAction();

    public PermissionStatusAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        BaseApplication application = BaseApplication.Companion.getInstance();
        int pushEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled() ? 1 : 0;
        Context context = PermissionStatusReporter.getContext(PermissionStatusReporter.INSTANCE);
        int sdkInt = Build.VERSION.SDK_INT;
        int overlayAllowed = 0;
        // From API 23 the platform answers directly; older versions query the app-ops service by
        // reflection.
        if (sdkInt >= Build.VERSION_CODES.M) {
            overlayAllowed = Settings.canDrawOverlays(context) ? 1 : 0;
        } else {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // op 24 is the system alert window operation
                Method declaredMethod = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // Outside a binder call, Binder.getCallingUid returns this process's own uid, so
                // the check applies to the app itself.
                Object invoke = declaredMethod.invoke(appOpsManager, Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), context.getPackageName());
                if (((Integer) invoke).intValue() == AppOpsManager.MODE_ALLOWED) {
                    overlayAllowed = 1;
                }
            } catch (Exception unused) {
                // If the reflective call fails for any reason, the overlay counts as allowed, so
                // on old versions an error yields 1, not 0.
                overlayAllowed = 1;
            }
        }
        // The camera check uses the same application context as the overlay check.
        int cameraGranted = PermissionManager.getInstance().isPermissionGranted(PermissionStatusReporter.getContext(PermissionStatusReporter.INSTANCE), Manifest.permission.CAMERA) ? 1 : 0;
        TrackEvent event = TrackEvent.create("auth_stauts");
        event.putInt("is_window", overlayAllowed);
        event.putInt("is_push", pushEnabled);
        event.putInt("is_cameraandsearch", pushEnabled);
        event.putInt("is_camera", cameraGranted);
        EventReporter.report(event);
        return Unit.INSTANCE;
    }
}
