/*
 * Hands an authorization string to the task's uploader and then starts the uploader; each step is
 * skipped when the uploader is null.
 */
package app.imageupload;

import com.ss.ttuploader.TTImageUploader;
import io.reactivex.functions.Consumer;

public final class AuthorizationConsumer<T>
        implements Consumer {
    public final ImageUploadTask2 task;

    @Override
    public void accept(Object authorization) {
        String authorization2 = (String) authorization;
        TTImageUploader uploader = this.task.uploader;
        if (uploader != null) {
            uploader.setAuthorization(authorization2);
        }
        TTImageUploader uploader2 = this.task.uploader;
        if (uploader2 != null) {
            // Start comes after setAuthorization, so the upload begins with the authorization
            // already in place.
            uploader2.start();
        }
    }

    public AuthorizationConsumer(ImageUploadTask2 imageUploadTask2) {
        this.task = imageUploadTask2;
    }
}
