package photo.capture;

import android.app.Activity;
import android.content.Intent;

import app.analytics.report.helper.EventReporter;
import app.permission2.PermissionManager;
import app.base.BaseApplication;
import f.a.c.b.storage.StorageUtils;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import l2.d;
import l2.v.c.o;
import l2.v.c.w;
import l2.z.f_2;

import java.io.File;
import java.util.UUID;

/**
 * Starts the system camera for a photo, requesting CAMERA first when needed.
 */
public final class PhotoHelper {
    public static final f_2[] delegatedProperties;
    public static final PhotoHelper INSTANCE;
    public static final d isLowerMDelegate;

    static {
        f_2[] properties = new f_2[1];
        o property = new o(w.a(PhotoHelper.class), "isLowerM", "isLowerM()Z");
        w.a.a(property);
        properties[0] = property;
        delegatedProperties = properties;
        INSTANCE = new PhotoHelper();
        isLowerMDelegate = k2.a.t.a.a(IsLowerMInitializer.INSTANCE);
    }

    /**
     * Returns a path only when capture starts right away. It returns null when no app handles
     * IMAGE_CAPTURE or when permission still has to be asked.
     */
    public final String takePhoto(Activity activity, TrackHandler callback) {
        File file;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(BaseApplication.Companion.getInstance().getPackageManager()) != null) {
            String photoPath = BaseApplication.Companion.getInstance().getExternalFilesDir("cover") + "/" + UUID.randomUUID() + ".png";
            f_2 kProperty = delegatedProperties[0];
            // Up to API 23 the photo goes straight into the "cover" directory
            if (((Boolean) isLowerMDelegate.getValue()).booleanValue()) {
                file = new File(photoPath);
            } else {
                StorageUtils storageUtils = StorageUtils.instance;
                file = storageUtils.createTempFile(UUID.randomUUID() + ".png").file;
            }
            PhotoCaptureRunnable photoCaptureRunnable = new PhotoCaptureRunnable(file, activity);
            // Without the permission, PhotoPermissionCallback runs the capture later, after the
            // user grants it.
            boolean hasPermission = PermissionManager.getInstance().hasPermission(activity, "android.permission.CAMERA");
            if (!hasPermission) {
                EventReporter.report(callback, TrackEvent.create("photo_authority_apply"));
                PermissionManager instance = PermissionManager.getInstance();
                String[] strArr = {"android.permission.CAMERA"};
                instance.requestPermissions(activity, strArr, new PhotoPermissionCallback(photoCaptureRunnable, callback));
            }
            // After a deferred request this falls through to null, so the caller never receives
            // that file's path.
            if (hasPermission) {
                photoCaptureRunnable.run();
                return file.getAbsolutePath();
            }
        }
        return null;
    }
}
