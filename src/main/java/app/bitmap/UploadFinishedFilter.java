/*
 * A Predicate that passes an ImageUploadResult only when its status is Fail or Success. Every
 * other status is filtered out, so only finished uploads continue downstream.
 */
package app.bitmap;

import app.image.upload.ImageUploadResult;
import app.image.upload.UploadStatus;
import io.reactivex.functions.Predicate;

public final class UploadFinishedFilter<T> implements Predicate {
    public static final UploadFinishedFilter INSTANCE = new UploadFinishedFilter<>();

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        UploadStatus uploadStatus = ((ImageUploadResult) obj).status;
        return uploadStatus == UploadStatus.Fail || uploadStatus == UploadStatus.Success;
    }
}
