/*
 * Rx source used by the Facebook photo route: it converts the attachment URI to a file path,
 * decodes it with BitmapFactory, emits the bitmap once and completes. toFile accepts only
 * file-scheme URIs. Any exception thrown here reaches the Facebook error consumer.
 */
package app.share.channel2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import androidx.core.net.UriKt;

public final class UriBitmapSource<T> implements ObservableOnSubscribe<Bitmap> {
    public final Uri uri;

    public UriBitmapSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
        Bitmap bitmap = BitmapFactory.decodeFile(UriKt.toFile(this.uri).getAbsolutePath());
        emitter.onNext(bitmap);
        emitter.onComplete();
    }
}
