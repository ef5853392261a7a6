/*
 * Reports the app's permission state for tracking. init registers an activity listener, sends a
 * first report and adds a default callback to the permission manager by weak reference. The
 * listener sets a flag when an activity stops and, on the next start, schedules a background
 * report through PermissionStatusAction, so the state is read again after the app has been left.
 */
package app.permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import app.base.BaseApplication;
import app.permission2.PermissionAware;
import app.permission2.PermissionManager;
import tracking.report.EventReporter;
import app.util.ActivityTracker;
import androidx.core.app.NotificationManagerCompat;
import tracking.page.TrackEvent;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionStatusReporter {
    /**
     * Read once at class load; getContext ignores its argument and always returns this value.
     */
    public static final BaseApplication appContext = BaseApplication.Companion.getInstance();
    public static final PermissionStatusReporter INSTANCE = new PermissionStatusReporter();
    /**
     * Example: a stop sets the flag, the next start sees true, reports once and clears the flag; a
     * start without a preceding stop reports nothing.
     */
    public static final ActivityTracker.LifecycleCallbacks overlayListener = new ActivityTracker.LifecycleCallbacks() {
        public boolean pendingRecheck;

        @Override
        public void onActivityStarted() {
            if (this.pendingRecheck) {
                PermissionStatusReporter.INSTANCE.reportPermissionStatus();
            }
            // Cleared on every start, so any number of starts between two stops triggers at most
            // one report.
            this.pendingRecheck = false;
        }

        @Override
        public void onActivityStopped() {
            this.pendingRecheck = true;
        }
    };
    public static final PermissionAware permissionCallback = DefaultPermissionCallback.INSTANCE;

    public final void init() {
        ActivityTracker.register(overlayListener);
        try {
            // Starts at 1, so on old versions a failing reflective check leaves the overlay
            // counted as allowed; only a mode other than allowed sets it to 0.
            int overlayAllowed = 1;
            int mask = 1 & 1;
            BaseApplication application = BaseApplication.Companion.getInstance();
            int pushEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled() ? 1 : 0;
            Context context = getContext(INSTANCE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                overlayAllowed = Settings.canDrawOverlays(context) ? 1 : 0;
            } else {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                try {
                    // op 24 is the system alert window operation
                    if (((Integer) AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class)
                            .invoke(appOpsManager, Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()),
                            context.getPackageName())).intValue() != AppOpsManager.MODE_ALLOWED) {
                        overlayAllowed = 0;
                    }
                } catch (Exception e) {
                }
            }
            int cameraGranted = PermissionManager.getInstance().isPermissionGranted(getContext(INSTANCE), Manifest.permission.CAMERA) ? 1 : 0;
            TrackEvent event = TrackEvent.create("auth_stauts");
            event.putInt("is_window", overlayAllowed);
            event.putInt("is_push", pushEnabled);
            event.putInt("is_cameraandsearch", pushEnabled);
            event.putInt("is_camera", cameraGranted);
            EventReporter.report(event);
        } catch (Throwable e) {
            if (0 != 0) {
                Unit unit = (Unit) ((Function1) null).invoke(e);
            }
        }
        PermissionManager instance = PermissionManager.getInstance();
        // The manager holds only a weak reference; the static field keeps the callback reachable,
        // so it stays registered.
        WeakReference reference = new WeakReference<>(permissionCallback);
        instance.viewCallbacks.add(reference);
    }

    public static final BaseApplication getContext(PermissionStatusReporter reporter) {
        return appContext;
    }

    /**
     * Hands PermissionStatusAction to the event reporter's background runner instead of building
     * the event on the calling thread.
     */
    public final void reportPermissionStatus() {
        EventReporter.runInBackground(null, PermissionStatusAction.INSTANCE, 1);
    }
}
