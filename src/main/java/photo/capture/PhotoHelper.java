/*
 * Starts a camera capture and returns the path the photo will be written to. takePhoto chooses the
 * target file and wraps it in a PhotoCaptureRunnable. When camera permission is missing, it
 * reports a request event and hands the runnable to PhotoPermissionCallback. The isLowerM flag is
 * computed once, through a Kotlin lazy delegate backed by IsLowerMInitializer.
 */
package photo.capture;

import android.app.Activity;
import android.content.Intent;

import tracking.report.EventReporter;
import app.permission2.PermissionManager;
import app.base.BaseApplication;
import f.a.c.b.storage.StorageUtils;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.File;
import java.util.UUID;
import kotlin.LazyKt;

public final class PhotoHelper {
    public static final KProperty[] delegatedProperties;
    public static final PhotoHelper INSTANCE;
    public static final Lazy isLowerMDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhotoHelper.class), "isLowerM", "isLowerM()Z");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
        INSTANCE = new PhotoHelper();
        isLowerMDelegate = LazyKt.lazy(IsLowerMInitializer.INSTANCE);
    }

    /**
     * Returns the absolute path only when a camera activity exists and permission is already
     * granted. It returns null when no activity handles IMAGE_CAPTURE, and also when permission
     * must first be requested. In that second case the capture may still run later from the
     * callback, but the caller is never given its path.
     */
    public final String takePhoto(Activity activity, TrackHandler callback) {
        File file;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(BaseApplication.Companion.getInstance().getPackageManager()) != null) {
            String photoPath = BaseApplication.Companion.getInstance().getExternalFilesDir("cover") + "/" + UUID.randomUUID() + ".png";
            KProperty kProperty = delegatedProperties[0];
            // Up to API 23 the photo goes straight into the "cover" directory
            if (((Boolean) isLowerMDelegate.getValue()).booleanValue()) {
                file = new File(photoPath);
            } else {
                // Above API 23 the file comes from StorageUtils.createTempFile under a fresh
                // random name, and photoPath is not used.
                file = StorageUtils.INSTANCE.createTempFile(UUID.randomUUID() + ".png").file;
            }
            PhotoCaptureRunnable photoCaptureRunnable = new PhotoCaptureRunnable(file, activity);
            boolean hasPermission = PermissionManager.getInstance().isPermissionGranted(activity, "android.permission.CAMERA");
            if (!hasPermission) {
                EventReporter.report(callback, TrackEvent.create("photo_authority_apply"));
                PermissionManager instance = PermissionManager.getInstance();
                String[] strArr = {"android.permission.CAMERA"};
                instance.requestPermissions(activity, strArr, new PhotoPermissionCallback(photoCaptureRunnable, callback));
            }
            if (hasPermission) {
                photoCaptureRunnable.run();
                return file.getAbsolutePath();
            }
        }
        return null;
    }
}
