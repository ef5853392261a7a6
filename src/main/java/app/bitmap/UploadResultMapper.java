/*
 * Converts an upload result into an Observable that emits the uploaded image's tosKey, or into an
 * error Observable whose Throwable message names the UploadError.
 */
package app.bitmap;

import app.image.upload.ImageUploadResult;
import app.image.upload.UploadError;
import app.image.upload.UploadStatus;
import com.outline.text.builder.LogBuilder;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class UploadResultMapper<T, R> implements Function {
    public static final UploadResultMapper INSTANCE = new UploadResultMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ImageUploadResult imageUploadResult = (ImageUploadResult) obj;
        // Only Success yields imageInfo.tosKey; every other status, not just Fail, takes the failure
        // path.
        if (imageUploadResult.status == UploadStatus.Success) {
            return Observable.just(imageUploadResult.imageInfo.tosKey);
        }
        StringBuilder builder = LogBuilder.newBuilder("upload fail, fail reason: ");
        UploadError error = imageUploadResult.getError();
        // A missing error appends the text "null", which gives "upload fail, fail reason: null".
        builder.append(error != null ? error.name() : null);
        return Observable.error(new Throwable(builder.toString()));
    }
}
