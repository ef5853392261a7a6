/*
 * Runs when the observable from ImageCompressSubscriber is subscribed: it checks the request, may
 * compress the image into a temporary JPEG, measures the file to send and starts the upload
 * through the owning ImageUploadTask. A validation failure emits one Fail result and completes the
 * emitter. Otherwise the emitter is passed to startUpload, whose listener emits the later results.
 * Compression is reported as an "upload_compress_image" event with its duration, the uncompressed
 * size and the ratio. When the compressor returns no result, the requested file is uploaded
 * instead.
 */
package app.imageupload;

import android.media.ExifInterface;
import android.net.Uri;

import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import app.bitmap2.ImageSizeUtils;
import app.util.ImageUtil;
import app.image.upload.Compressor;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.SampledJpegCompressor;
import app.image.upload.UploadError;
import app.image.upload.UploadStatus;
import app.monitor.report.EventDispatcher;
import f.a.c.b.storage.StorageUtils;
import com.outline.text.builder.LogBuilder;
import app.upload.monitor.UploadMonitor;
import app.util.NetworkUtils;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class UploadSubscriber<T> implements ObservableOnSubscribe<ImageUploadResult> {
    /**
     * The value observe() obtained. It is only checked for emptiness here; configureUploader reads
     * the cache itself.
     */
    public final String authorization;
    public final ImageUploadTask.ImageCompressSubscriber subscriber;

    public UploadSubscriber(ImageUploadTask.ImageCompressSubscriber subscriber, String authorization) {
        this.subscriber = subscriber;
        this.authorization = authorization;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<ImageUploadResult> emitter) {
        try {
            ImageUploadTask.ImageFile imageFile;
            this.subscriber.owner.getMonitor().startTime = System.currentTimeMillis();
            File file = this.subscriber.owner.params.file;
            // The checks run in order and the first hit wins. A null file gives PathEmpty even
            // when the authorization is also empty, a missing file gives FileNotExist, then an
            // empty authorization gives AuthEmpty, and no network gives Network.
            UploadError uploadError = file == null ? UploadError.PathEmpty : !file.exists() ? UploadError.FileNotExist : !(this.authorization.length() > 0) ? UploadError.AuthEmpty : !NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getInstance()) ? UploadError.Network : UploadError.None;
            if (uploadError != UploadError.None) {
                StringBuilder builder = LogBuilder.start("[upload] image upload error, seqId: ");
                builder.append(this.subscriber.owner.sequence);
                builder.append(", reason: ");
                builder.append(uploadError);
                Logger.e("ImageUploadTask", builder.toString());
                ImageUploadResult result = new ImageUploadResult(this.subscriber.owner.sequence);
                result.status = UploadStatus.Fail;
                result.error = uploadError;
                ObservableEmitter<ImageUploadResult> createEmitter = (ObservableEmitter) emitter;
                createEmitter.onNext(result);
                // Completing here ends the stream; no uploader was started, so nothing needs
                // releasing.
                createEmitter.onComplete();
                UploadMonitor monitor = this.subscriber.owner.getMonitor();
                monitor.errorCode = -1L;
                monitor.errorReason = uploadError.name();
                monitor.reportFailure();
                return;
            }
            // Marks the upload as in flight, so from here on execute() cancels it.
            this.subscriber.owner.done = true;
            ImageUploadRequest imageUploadRequest = this.subscriber.owner.params;
            // With compress false the request is treated as null, which skips straight to
            // uploading the requested file.
            if (!imageUploadRequest.compress) {
                imageUploadRequest = null;
            }
            if (imageUploadRequest != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // Each compression writes to its own temporary file, named with a random UUID.
                File tempFile = StorageUtils.INSTANCE.createTempFile(UUID.randomUUID() + ".jpeg").file;
                Compressor compressor = this.subscriber.owner.params.strategy;
                if (compressor == null) {
                    compressor = new SampledJpegCompressor(null, 1);
                }
                File file2 = this.subscriber.owner.params.file;
                if (file2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ImageUtil.CompressedImage compressResult = compressor.compress(file2, tempFile);
                // Reported as 0 only when the compressor returned a result whose file exists, and
                // 1 otherwise.
                int failed = compressResult != null && compressResult.file.exists() ? 0 : 1;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("duration", System.currentTimeMillis() - currentTimeMillis);
                File file3 = this.subscriber.owner.params.file;
                // The size is reported in KB: 2048 bytes gives 2.0.
                jSONObject.put("origin", Float.valueOf((file3 != null ? file3.length() : 0L) / 1024.0f));
                File file4 = this.subscriber.owner.params.file;
                Float ratio;
                if (file4 != null) {
                    Number originSize = file4.length();
                    // A non-positive length, or a null file, gives a ratio of 1.0. When
                    // compression returned nothing, the requested file is compared with itself,
                    // which also gives 1.0. For 409600 bytes compressed to 102400, the ratio is
                    // 0.25.
                    if (originSize.longValue() <= 0L) {
                        originSize = null;
                    }
                    if (originSize != null) {
                        long originLength = originSize.longValue();
                        File compressedFile;
                        if (compressResult == null || (compressedFile = compressResult.file) == null) {
                            compressedFile = this.subscriber.owner.params.file;
                            if (compressedFile == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                        ratio = compressedFile.length() / (originLength * 1.0f);
                    } else {
                        ratio = 1.0f;
                    }
                } else {
                    ratio = 1.0f;
                }
                jSONObject.put("ratio", ratio);
                EventDispatcher.report("upload_compress_image", failed, jSONObject, null);
                if (compressResult != null) {
                    File file5 = this.subscriber.owner.params.file;
                    if (file5 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String path = file5.getPath();
                    String path2 = compressResult.file.getPath();
                    try {
                        // Copies the EXIF Orientation from the requested file to the compressed
                        // one so both display with the same rotation. Any failure here is ignored
                        // and the upload continues.
                        ExifInterface exifInterface = new ExifInterface(path);
                        ExifInterface exifInterface2 = new ExifInterface(path2);
                        exifInterface2.setAttribute("Orientation", exifInterface.getAttribute("Orientation"));
                        exifInterface2.saveAttributes();
                    } catch (Exception ignored) {
                    }
                    File compressedFile = compressResult.file;
                    if (compressedFile == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The pixel size is read from the compressed file; a missing size or dimension
                    // becomes 0.
                    Pair<Integer, Integer> imageSize = ImageSizeUtils.INSTANCE.getImageSize(Uri.fromFile(compressedFile));
                    File file6 = compressResult.file;
                    int width = imageSize != null && imageSize.getFirst() != null ? imageSize.getFirst() : 0;
                    int height = imageSize != null && imageSize.getSecond() != null ? imageSize.getSecond() : 0;
                    imageFile = new ImageUploadTask.ImageFile(file6, width, height);
                } else {
                    imageFile = null;
                }
                // imageFile is null only when compressResult was null; that case falls through to
                // sending the requested file below.
                if (imageFile != null) {
                    this.subscriber.owner.getMonitor().fileSize = imageFile.file.length();
                    this.subscriber.owner.startUpload(imageFile, emitter);
                    return;
                }
            }
            ImageUploadTask imageUploadTask2 = this.subscriber.owner;
            ImageSizeUtils imageSizeUtils = ImageSizeUtils.INSTANCE;
            File file7 = imageUploadTask2.params.file;
            if (file7 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Same size lookup for the uncompressed file, with 0 for any dimension that can't be
            // read.
            Pair<Integer, Integer> imageSize2 = imageSizeUtils.getImageSize(Uri.fromFile(file7));
            File file8 = this.subscriber.owner.params.file;
            if (file8 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int width2 = imageSize2 != null && imageSize2.getFirst() != null ? imageSize2.getFirst() : 0;
            int height2 = imageSize2 != null && imageSize2.getSecond() != null ? imageSize2.getSecond() : 0;
            imageFile = new ImageUploadTask.ImageFile(file8, width2, height2);
            this.subscriber.owner.getMonitor().fileSize = imageFile.file.length();
            this.subscriber.owner.startUpload(imageFile, emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions (such as JSONException) pass through the non-throwing callback.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is erased, so this cast does no check at run time and the throwable is thrown as it
        // is. The declared RuntimeException is never returned; it only lets the caller write
        // throw.
        throw (E) thrown;
    }
}
