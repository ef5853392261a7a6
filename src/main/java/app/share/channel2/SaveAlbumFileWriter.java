package app.share.channel2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

/**
 * When subscribed, writes the bitmap as a JPEG and emits its Uri once. A null Uri from
 * saveBitmapToFile becomes an error instead of an emission.
 */
public final class SaveAlbumFileWriter<T> implements k2.a.h<T> {
    public final Context context;
    public final Bitmap bitmap;
    public final String fileName;

    public SaveAlbumFileWriter(Context context, Bitmap bitmap, String fileName) {
        this.context = context;
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public final void a(k2.a.g<Uri> emitter) {
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        String fileName = this.fileName;
        Uri uri = SaveAlbumShare.INSTANCE.saveBitmapToFile(context, bitmap, fileName);
        if (uri != null) {
            k2.a.r.e.e.c.a<Uri> createEmitter = (k2.a.r.e.e.c.a) emitter;
            createEmitter.a(uri);
            createEmitter.a();
        } else {
            SaveAlbumShare saveAlbumShare = SaveAlbumShare.INSTANCE;
            IOException e = new IOException("save picture failed");
            ((k2.a.r.e.e.c.a) emitter).a(e);
        }
    }
}
