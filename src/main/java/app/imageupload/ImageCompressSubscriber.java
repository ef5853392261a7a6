/*
 * Runs the upload once the authorization is set. It installs a listener that turns uploader events
 * into ImageUploadResult items on the emitter, then compresses the request's bitmap into memory,
 * hands the bytes to the task's buffer reader, and starts or resumes the uploader. The listener
 * and the compression share compressedSize, which the success result reports; it stays -1 when no
 * compression ran. Because the listener is installed first, events from the upload started at the
 * end reach the emitter. The stream completes only on the finished event, after stopAndReport.
 */
package app.imageupload;

import android.graphics.Bitmap;
import android.os.SystemClock;

import app.image.upload.ImageInfo;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadStatus;
import app.monitor.report.EventDispatcher;
import app.upload.monitor.UploadMonitor;

import com.ss.ttuploader.TTImageInfo;
import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.TTImageUploaderListener;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ImageCompressSubscriber<T>
        implements ObservableOnSubscribe<ImageUploadResult> {
    /**
     * Gives access to the task through the function that created this subscriber.
     */
    public final AuthorizedUploadFunction owner;

    @Override
    public final void subscribe(ObservableEmitter<ImageUploadResult> emitter) throws JSONException {
        // A mutable holder, so the listener below can read the size that is set later in this
        // method; -1 means no size is known.
        LongRef compressedSize = new LongRef();
        compressedSize.element = -1L;
        TTImageUploader uploader = owner.task.uploader;
        if (uploader != null) {
            uploader.setListener(new TTImageUploaderListener() {
                // 0: finished, 1: progress, 2 and 4: failure, 3: image uploaded
                @Override
                public final void onNotify(int event, long param, TTImageInfo info) {
                    // Event 0 skips every nested branch and falls through to the end, where the
                    // task stops and reports before the stream completes.
                    if (event != 0) {
                        boolean keyMissing;
                        if (event != 1) {
                            if (event != 2) {
                                String str = null;
                                if (event != 3) {
                                    if (event != 4) {
                                        // Any event code outside 0 to 4 is ignored.
                                        return;
                                    }
                                } else {
                                    if (info != null) {
                                        str = info.mImageToskey;
                                    }
                                    // An uploaded event with no key is reported as a failure
                                    // instead of a success.
                                    if (str != null && str.length() != 0) {
                                        keyMissing = false;
                                    } else {
                                        keyMissing = true;
                                    }
                                    if (keyMissing) {
                                        ObservableEmitter failEmitter = emitter;
                                        ImageUploadResult imageUploadResult = new ImageUploadResult(owner
                                                .task.sequence);
                                        imageUploadResult.status = UploadStatus.Fail;
                                        failEmitter.onNext(imageUploadResult);
                                        return;
                                    }
                                    ObservableEmitter successEmitter = emitter;
                                    ImageUploadResult successEvent = new ImageUploadResult(owner
                                            .task.sequence);
                                    successEvent.status = UploadStatus.Success;
                                    int height = 0;
                                    // Width and height come from the original bitmap, not the
                                    // compressed bytes, and are 0 when the request or its bitmap
                                    // is null.
                                    int width = owner.task.imageInput == null
                                            || owner.task.imageInput.bitmap == null ? 0
                                            : owner.task.imageInput.bitmap.getWidth();
                                    ImageUploadRequest imageUploadRequest = owner.task.imageInput;
                                    if (imageUploadRequest != null && imageUploadRequest.bitmap != null) {
                                        height = owner.task.imageInput.bitmap.getHeight();
                                    }
                                    successEvent.imageInfo = new ImageInfo(str, width,
                                            height);
                                    // For example, a bitmap compressed to 48213 bytes gives
                                    // compressFileSize "48213"; it is "-1" if no compression ran.
                                    successEvent.extras.put("compressFileSize", String
                                            .valueOf(compressedSize.element));
                                    successEmitter.onNext(successEvent);
                                    UploadMonitor mMonitor = owner.task.getMMonitor();
                                    mMonitor.endTime = System.currentTimeMillis();
                                    // Success is reported once for each uploaded image, with the
                                    // end time taken just before.
                                    mMonitor.reportSuccess();
                                    return;
                                }
                            }
                            // Events 2 and 4 both reach here and emit one failure with no error
                            // set; the stream is not completed or errored here.
                            ObservableEmitter errorEmitter = emitter;
                            ImageUploadResult failEvent = new ImageUploadResult(owner
                                    .task.sequence);
                            failEvent.status = UploadStatus.Fail;
                            errorEmitter.onNext(failEvent);
                            return;
                        }
                        // A progress result carries only the sequence and status; the param value
                        // is not passed on.
                        ObservableEmitter progressHandler = emitter;
                        ImageUploadResult progressEvent = new ImageUploadResult(owner
                                .task.sequence);
                        progressEvent.status = UploadStatus.Progress;
                        progressHandler.onNext(progressEvent);
                        return;
                    }
                    owner.task.stopAndReport();
                    emitter.onComplete();
                }
            });
        }
        ImageUploadRequest imageInput = owner.task.imageInput;
        // With no request or no bitmap, nothing is compressed and the uploader is not started
        // here.
        if (imageInput != null) {
            Bitmap bitmap = imageInput.bitmap;
            if (bitmap != null) {
                int quality2;
                // Quality is the request's value when compress is set, otherwise 100, the top of
                // the 0 to 100 range that Bitmap.compress accepts.
                int quality = 100;
                if (imageInput.compress) {
                    quality2 = imageInput.quality;
                } else {
                    quality2 = quality;
                }
                // elapsedRealtime is monotonic, so wall-clock changes do not distort the measured
                // compression time.
                long elapsedRealTime = SystemClock.elapsedRealtime();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                if (StringsKt.equals(imageInput.format, "", true)) {
                    format = Bitmap.CompressFormat.WEBP;
                } else if (StringsKt.equals(imageInput.format, "", true)) {
                    format = Bitmap.CompressFormat.PNG;
                }
                bitmap.compress(format, quality2, byteArrayOutputStream);
                // The stream's size is the byte count of the compressed image, and the monitor
                // records it as the file size.
                compressedSize.element = (long) byteArrayOutputStream.size();
                ImageUploadTask2 imageUploadTask2 = owner.task;
                long consumeTime = SystemClock.elapsedRealtime() - elapsedRealTime;
                long size = compressedSize.element;
                imageUploadTask2.getMMonitor().fileSize = size;
                JSONObject extras = new JSONObject();
                extras.put("duration", consumeTime);
                // Reports the compression time in milliseconds as an upload_compress_image event.
                EventDispatcher.monitorEvent("upload_compress_image", 0, extras, null);
                // setData replaces any earlier bytes in the reader, and the reader is then
                // attached to the uploader again with index 1.
                owner.task.mediaReader.setData(byteArrayOutputStream.toByteArray());
                TTImageUploader uploader2 = owner.task.uploader;
                if (uploader2 != null) {
                    uploader2.setMediaDataReader(owner.task.mediaReader, 1);
                }
                // When initUploader has applied the settings, the uploader is resumed with
                // allowContinueUpload; otherwise it is started fresh.
                if (owner.task.settingsApplied) {
                    TTImageUploader uploader3 = owner.task.uploader;
                    if (uploader3 != null) {
                        uploader3.allowContinueUpload();
                        return;
                    }
                    return;
                }
                TTImageUploader uploader4 = owner.task.uploader;
                if (uploader4 != null) {
                    uploader4.start();
                }
            }
        }
    }

    public ImageCompressSubscriber(AuthorizedUploadFunction authorizedUploadFunction) {
        this.owner = authorizedUploadFunction;
    }
}
