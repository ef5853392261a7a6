package app.bitmap;

import app.image.upload.ImageUploadResult;
import app.image.upload.UploadStatus;

public final class UploadCompletionFilter<T> implements k2.a.q.f_2 {
    public static final UploadCompletionFilter INSTANCE = new UploadCompletionFilter<>();

    @Override // k2.a.q.f_2
    public boolean b(Object obj) {
        UploadStatus uploadStatus = ((ImageUploadResult) obj).status;
        // Same test as UploadFinishedFilter: true only for Fail or Success.
        return uploadStatus == UploadStatus.Fail || uploadStatus == UploadStatus.Success;
    }
}
