/*
 * Used by uploadFile's chain to keep only upload results whose status is Success or Fail.
 */
package app.account.personal;

import app.image.upload.ImageUploadResult;
import app.image.upload.UploadStatus;

import io.reactivex.functions.Predicate;

/** Lets through only uploads that have finished, either successfully or not. */
public final class SuccessOrFailFilter<T> implements Predicate<ImageUploadResult> {
    /**
     * Shared instance; the predicate holds no state, so one object serves every subscription.
     */
    public static final SuccessOrFailFilter INSTANCE = new SuccessOrFailFilter();

    public SuccessOrFailFilter() {
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(ImageUploadResult imageUploadResult) {
        return imageUploadResult.status == UploadStatus.Success || imageUploadResult.status == UploadStatus.Fail;
    }
}
