/*
 * A Predicate that passes an ImageUploadResult only when its status is Fail or Success. Any other
 * status is dropped, so only finished uploads reach later steps.
 */
package app.bitmap;

import app.image.upload.ImageUploadResult;
import app.image.upload.UploadStatus;
import io.reactivex.functions.Predicate;

public final class UploadCompletionFilter<T> implements Predicate {
    public static final UploadCompletionFilter INSTANCE = new UploadCompletionFilter<>();

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        UploadStatus uploadStatus = ((ImageUploadResult) obj).status;
        return uploadStatus == UploadStatus.Fail || uploadStatus == UploadStatus.Success;
    }
}
