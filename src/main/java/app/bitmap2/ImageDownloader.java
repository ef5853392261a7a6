/*
 * Observable source that fetches a decoded image for a URI from Fresco's pipeline, writes it to
 * the target file as PNG or JPEG at quality 100, and emits that file. Callbacks run on the io
 * executor from ExecutorHub, so the write happens off the subscribing thread. Success is judged
 * only by the file having nonzero length afterwards; a null bitmap, an empty file or a pipeline
 * failure each end the stream with an error instead.
 */
package app.bitmap2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.common.utility.Logger;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;


import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tracking.report.EventReporter;

public final class ImageDownloader<T> implements ObservableOnSubscribe<File> {
    /**
     * All three fields are final and set in the constructor, so the io-thread callback reads them
     * as constructed.
     */
    public final File file;

    public final ImageSaveFormat format;

    public final Uri uri;

    public ImageDownloader(Uri uri, ImageSaveFormat format, File file) {
        this.uri = uri;
        this.format = format;
        this.file = file;
    }

    @Override
    public final void subscribe(final ObservableEmitter<File> emitter) {
        // A new pipeline request is made on every subscription, with no caller context.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(this.uri).build(), null);
        
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null) {
                    // PNG is written inline here; every other format goes to BitmapUtils.saveJpeg.
                    if (ImageDownloader.this.format == ImageSaveFormat.PNG) {
                        File targetFile = ImageDownloader.this.file;
                        Uri fileUri = Uri.fromFile(targetFile);
                        // Deleting and recreating the file means a stale copy cannot pass the
                        // length check below.
                        if (targetFile.exists()) {
                            targetFile.delete();
                        }

                        OutputStream outputStream = null;

                        try {
                            targetFile.createNewFile();
                            ContentResolver contentResolver = BaseApplication.Companion.getInstance().getContentResolver();
                            
                            java.io.OutputStream os = contentResolver.openOutputStream(fileUri);
                            // A null stream writes nothing, leaving an empty file that the length
                            // check turns into an error.
                            if (os != null) {
                                outputStream = os;
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            }
                        } catch (IOException e) {
                            // The IOException is only logged; the length check below decides what
                            // the emitter receives.
                            StringBuilder builder = new StringBuilder();
                            String str = "Cannot open file: ";
                            builder.append(str);
                            builder.append(fileUri);
                            builder.append(" ,  ");
                            builder.append(e);
                            Logger.e("BitmapUtils", builder.toString());
                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Exception exc) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("Output stream close failed: ");
                                    builder.append(fileUri);
                                    builder.append(", ");
                                    builder.append(exc);
                                    Logger.e("BitmapUtils", builder.toString());
                                }
                            }
                        }
                    } else {
                        // The returned URI is ignored, including null on failure; the length check
                        // decides the outcome.
                        BitmapUtils.INSTANCE.saveJpeg(bitmap, ImageDownloader.this.file, 100);
                    }

                    // onNext is followed at once by onComplete, so a subscriber gets at most one
                    // file from this path.
                    if (ImageDownloader.this.file.length() > 0) {
                        
                        File file = ImageDownloader.this.file;
                        emitter.onNext(file);
                        emitter.onComplete();
                    } else {
                        RuntimeException e;
                        // failures while reporting the error are ignored
                        try {
                            e = new RuntimeException(
                                    "fresco downloaded but save file failed"
                            );
                            emitter.onError(e);
                        } catch (Throwable ignored) {
                        }
                    }
                } else {
                    RuntimeException e;
                    // failures while reporting the error are ignored
                    try {
                        e = new RuntimeException("fresco download image fail");
                        emitter.onError(e);
                    } catch (Throwable ignored) {
                    }
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Zero-argument function that emits the pipeline failure and returns Unit, handed
                // to EventReporter.runSafely rather than called directly.
                final class ReportFailure extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        emitter.onError(new RuntimeException("fresco download image fail"));
                        return Unit.INSTANCE;
                    }

                    ReportFailure() {
                        super(0);
                    }
                }
                // The message matches the null-bitmap case, so subscribers cannot tell the two
                // failures apart by message.
                EventReporter.runSafely(null, new ReportFailure(), 1);
            }
        }, ExecutorHub.INSTANCE.getIo());
    }
}
