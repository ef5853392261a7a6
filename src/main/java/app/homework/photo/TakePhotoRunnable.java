/*
 * Starts the camera app for the given activity, telling it to write the picture to a freshly named
 * .png file. The chosen path is stored on a PersonalActivity so its result handling can find the
 * file. The output is passed as a content URI on API 24 and later, and as a file URI before that.
 * The result comes back with request code 1002.
 */
package app.homework.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.base.BaseApplication;
import f.a.c.b.storage.StorageUtils;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.account.userinfo.page.PersonalActivity;

import java.io.File;
import java.util.UUID;

public final class TakePhotoRunnable implements Runnable {
    /**
     * This activity starts the capture and receives its result.
     */
    public final Activity activity;

    @Override
    public final void run() {
        Intent photoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File photoFile;
        // Each run picks a new random name. On API 23 and lower the file goes under the app's
        // external files "cover" directory, for example …/cover/<uuid>.png. Otherwise StorageUtils
        // supplies the location.
        String photoPath = BaseApplication.Companion.getInstance().getExternalFilesDir("cover") + "/" + UUID.randomUUID() + ".png";
        PhotoGotWrapper photoGotWrapper = PhotoGotWrapper.INSTANCE;
        boolean isLowerM = photoGotWrapper.isLowerM();
        if (isLowerM) {
            photoFile = new File(photoPath);
        } else {
            photoFile = StorageUtils.INSTANCE.getImageFile(UUID.randomUUID() + ".png");
        }

        Activity act = this.activity;
        PersonalActivity personalActivity = null;

        // Under any other host activity, the path is only logged and not stored.
        if (!(this.activity instanceof PersonalActivity)) {
            act = null;
        }
        if ((PersonalActivity) act != null) {
            personalActivity = (PersonalActivity) activity;
            personalActivity.setSelectPhotoPath(photoFile.getAbsolutePath());
        }
        Logger.d("account-PhotoGotWrapper", "gotoTakePhoto, save photoPath: " + photoFile.getAbsolutePath());
        // Any file already at the target path is removed before the camera writes there.
        if (photoFile.exists()) {
            photoFile.delete();
        }

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(this.activity, BaseApplication.Companion.getInstance().getPackageName() + ".provider", photoFile);
        } else {
            fileUri = Uri.fromFile(photoFile);
        }

        // "output" is the standard image-capture extra naming where the camera app writes the
        // full-size picture.
        photoIntent.putExtra("output", fileUri);
        photoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        photoIntent.putExtra("autofocus", true);
        // The two grants let the camera app write to the content URI.
        photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        photoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.activity.startActivityForResult(photoIntent, 1002);
    }

    public TakePhotoRunnable(Activity activity) {
        this.activity = activity;
    }
}
