/*
 * Launches the system camera so that it writes its photo into a given file, using request code
 * 1002. PhotoHelper builds one per capture and either runs it at once or hands it to
 * PhotoPermissionCallback to run once camera permission is granted.
 */
package photo.capture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.base.BaseApplication;
import com.bytedance.common.utility.Logger;
import app.outline.StringBuilders;

import java.io.File;

public final class PhotoCaptureRunnable implements Runnable {
    public final Activity activity;
    public final File file;

    public PhotoCaptureRunnable(File file2, Activity activity2) {
        this.file = file2;
        this.activity = activity2;
    }

    public final void run() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        Logger.d("account-PhotoGotWrapper", StringBuilders.builder("gotoTakePhoto, save photoPath: ").append(this.file.getAbsolutePath()).toString());
        if (this.file.exists()) {
            this.file.delete();
        }
        cameraIntent.putExtra("output", Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this.activity, BaseApplication.Companion.getInstance().getPackageName() + ".provider", this.file) : Uri.fromFile(this.file));
        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        cameraIntent.putExtra("autofocus", true);
        // These flags grant the camera app read and write access to that Uri.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.activity.startActivityForResult(cameraIntent, 1002);
    }
}
