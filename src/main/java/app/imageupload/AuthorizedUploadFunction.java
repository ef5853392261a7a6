package app.imageupload;

import app.upload.monitor.UploadMonitor;

import com.ss.ttuploader.TTImageUploader;

import io.reactivex.Observable;

public final class AuthorizedUploadFunction<T, R>
        implements k2.a.q.e {
    public final ImageUploadTask2 task;

    @Override
    public Object apply(Object authorization) {
        String authorization2 = (String) authorization;
        UploadMonitor.ImageUploadMonitor mMonitor = this.task.getMMonitor();
        mMonitor.setTosKeyEndTime(System.currentTimeMillis());
        TTImageUploader uploader = this.task.uploader;
        if (uploader != null) {
            uploader.setAuthorization(authorization2);
        }
        return Observable.a(new ImageCompressSubscriber(this));
    }

    public AuthorizedUploadFunction(ImageUploadTask2 imageUploadTask2) {
        this.task = imageUploadTask2;
    }
}
