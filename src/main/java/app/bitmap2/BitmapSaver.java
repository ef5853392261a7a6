/*
 * Entry point for saving an image from a URI to a file, returning an Observable whose work
 * ImageDownloader does.
 */
package app.bitmap2;

import android.net.Uri;

import io.reactivex.Observable;

import java.io.File;

public final class BitmapSaver {
    public static final BitmapSaver INSTANCE = new BitmapSaver();

    public static Observable saveImage(BitmapSaver saver, Uri sourceUri, File targetFile, ImageSaveFormat targetFormat, int defaultFormat) {
        // Bit 4 of the mask forces JPEG, e.g. a mask of 4 or 6 replaces the given format, while 0
        // keeps it.
        if ((defaultFormat & 4) != 0) {
         targetFormat = ImageSaveFormat.JPEG;
        }
        return saver.saveImage(sourceUri, targetFile, targetFormat);
    }

    public final Observable<File> saveImage(final Uri sourceUri, final File targetFile, final ImageSaveFormat targetFormat) {
        return Observable.create(new ImageDownloader(sourceUri, targetFormat, targetFile));
    }
}
