package app.bitmap;

import app.image.upload.ImageUploadResult;
import app.image.upload.UploadStatus;

public final class UploadFinishedFilter<T> implements k2.a.q.f_2 {
    public static final UploadFinishedFilter INSTANCE = new UploadFinishedFilter<>();

    @Override // k2.a.q.f_2
    public boolean b(Object obj) {
        UploadStatus uploadStatus = ((ImageUploadResult) obj).status;
        // True only for the final outcomes Fail and Success; false for every other status.
        return uploadStatus == UploadStatus.Fail || uploadStatus == UploadStatus.Success;
    }
}
