/*
 * Runs inside a flatMap once the authorization is known. It records the end of the key fetch on
 * the monitor, sets the authorization on the uploader, and switches to an observable that
 * compresses and uploads the image.
 */
package app.imageupload;

import com.ss.ttuploader.TTImageUploader;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AuthorizedUploadFunction<T, R>
        implements Function {
    public final ImageUploadTask2 task;

    @Override
    public Object apply(Object authorization) {
        String authorization2 = (String) authorization;
        this.task.getMMonitor().setTosKeyEndTime(System.currentTimeMillis());
        TTImageUploader uploader = this.task.uploader;
        if (uploader != null) {
            uploader.setAuthorization(authorization2);
        }
        return Observable.create(new ImageCompressSubscriber(this));
    }

    public AuthorizedUploadFunction(ImageUploadTask2 imageUploadTask2) {
        this.task = imageUploadTask2;
    }
}
