/*
 * Rx source that writes the bitmap under the given file name through the save-album singleton and
 * emits the resulting URI once before completing. A null URI, which is what a missing external
 * pictures directory produces, is turned into an IOException so that the subscriber's fail
 * consumer handles it. saveToAlbum subscribes it on the IO scheduler.
 */
package app.share.channel2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SaveAlbumFileWriter<T> implements ObservableOnSubscribe<Uri> {
    public final Context context;
    public final Bitmap bitmap;
    public final String fileName;

    public SaveAlbumFileWriter(Context context, Bitmap bitmap, String fileName) {
        this.context = context;
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public final void subscribe(ObservableEmitter<Uri> emitter) {
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        String fileName = this.fileName;
        Uri uri = SaveAlbumShare.INSTANCE.saveBitmapToFile(context, bitmap, fileName);
        if (uri != null) {
            emitter.onNext(uri);
            emitter.onComplete();
        } else {
            SaveAlbumShare saveAlbumShare = SaveAlbumShare.INSTANCE;
            IOException e = new IOException("save picture failed");
            emitter.onError(e);
        }
    }
}
