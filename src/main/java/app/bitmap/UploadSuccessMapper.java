/*
 * Converts an upload result into an Observable and records it in SubmitMonitor. A non-Success
 * status logs a failed upload and yields an error Observable naming the UploadError. A Success
 * records the file size and emits imageInfo.tosKey.
 */
package app.bitmap;

import app.camera.tracking.SubmitMonitor;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadError;
import app.image.upload.UploadStatus;
import com.outline.text.builder.LogBuilder;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class UploadSuccessMapper<T, R> implements Function {
    public static final UploadSuccessMapper INSTANCE = new UploadSuccessMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ImageUploadResult imageUploadResult = (ImageUploadResult) obj;
        if (imageUploadResult.status != UploadStatus.Success) {
            // Only the upload failure is logged on this path; no file size is set.
            SubmitMonitor.Companion.getMonitor().logUpload(false);
            StringBuilder builder = LogBuilder.newBuilder("upload fail, fail reason: ");
            UploadError error = imageUploadResult.getError();
            builder.append(error != null ? error.name() : null);
            return Observable.error(new Throwable(builder.toString()));
        }
        SubmitMonitor monitor = SubmitMonitor.Companion.getMonitor();
        // compressFileSize is read from extras as a decimal string. When it is absent, the size is
        // recorded as -1, and a non-numeric value makes Long.parseLong throw a
        // NumberFormatException.
        String str = imageUploadResult.extras.get("compressFileSize");
        monitor.setFileSize(str != null ? Long.parseLong(str) : -1L);
        return Observable.just(imageUploadResult.imageInfo.tosKey);
    }
}
