package app.share.channel2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * When subscribed, decodes the file behind uri, emits that one Bitmap and then completes.
 */
public final class UriBitmapSource<T> implements k2.a.h<T> {
    public final Uri uri;

    public UriBitmapSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final void a(k2.a.g<Bitmap> emitter) {
        Bitmap bitmap = BitmapFactory.decodeFile(h2.a.a.a.a.a(this.uri).getAbsolutePath());
        k2.a.r.e.e.c.a<Bitmap> createEmitter = (k2.a.r.e.e.c.a) emitter;
        createEmitter.a(bitmap);
        createEmitter.a();
    }
}
