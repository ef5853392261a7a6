package photo.capture;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImagePicker {
    public static final Factory Companion = new Factory(null);
    public final Activity activity;
    public final Intent intent;
    public final boolean isVideo;
    public final ArrayList<String> mimeTypes = new ArrayList<>();
    public final int requestCode;

    public ImagePicker(Activity activity2, boolean isVideo2) {
        this.activity = activity2;
        this.isVideo = isVideo2;
        this.mimeTypes.add("image/bmp");
        this.mimeTypes.add("image/gif");
        this.mimeTypes.add("image/jpeg");
        this.mimeTypes.add("image/png");
        this.mimeTypes.add("image/svg+xml");
        this.mimeTypes.add("image/tiff");
        this.mimeTypes.add("image/webp");
        new ArrayList().add("video/mp4");
        Intent imageIntent = new Intent("android.intent.action.GET_CONTENT");
        if (this.isVideo) {
            imageIntent.setType("video/*");
        } else {
            imageIntent.setType("image/*");
            imageIntent.putExtra("android.intent.extra.MIME_TYPES", this.mimeTypes);
        }
        this.intent = imageIntent;
        // Image and video picks use distinct codes, 1001 and 1003, which also differ from the 1002
        // that PhotoCaptureRunnable uses for the camera, so each result can be told apart by its
        // code.
        this.requestCode = this.isVideo ? 1003 : 1001;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        public final ImagePicker create(Activity activity, boolean z) {
            return new ImagePicker(activity, z);
        }
    }
}
