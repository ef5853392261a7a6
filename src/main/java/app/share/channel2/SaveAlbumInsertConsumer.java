/*
 * Final step of a save to album, run on the main thread with the URI of the JPEG written by the
 * file writer. It inserts the bitmap into the system image store, asks the media scanner to index
 * the written file, dispatches a success event and informs the callback. A null URI is handled
 * like an I/O failure instead.
 */
package app.share.channel2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.monitor.report.EventDispatcher;
import app.log.event.Event;
import com.outline.text.builder.LogBuilder;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import io.reactivex.functions.Consumer;

public final class SaveAlbumInsertConsumer<T> implements Consumer {
    public final IShareCallBack callBack;
    public final Context context;
    public final Bitmap bitmap;
    public final String fileName;

    public SaveAlbumInsertConsumer(IShareCallBack callBack, Context context, Bitmap bitmap, String fileName) {
        this.callBack = callBack;
        this.context = context;
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public void accept(Object o) {
        Uri uri = (Uri) o;

        if (uri == null) {
            Event.EventBuilder eventBuilder = Event.builder();
            eventBuilder.name = "save_album_io_failed";
            LogBuilder.report(eventBuilder);

            IShareCallBack _cb = this.callBack;
            if (_cb != null) {
                _cb.onRequestFail(ShareChannel.SAVE_ALBUM);
            }
        } else {
            ContentResolver contentResolver = this.context.getContentResolver();

            // The title passed here is the base name without the .jpeg suffix, because saveToAlbum
            // hands this consumer the name rather than the file name.
            MediaStore.Images.Media.insertImage(contentResolver, this.bitmap, this.fileName, "CyreRioShareSS");
            // The scan request points at the app's own JPEG file. The image store entry inserted
            // above is a separate copy of the same bitmap.
            this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            Event.EventBuilder eventBuilder = Event.builder();
            eventBuilder.name = "save_album_success";
            // The success event goes through the event dispatcher, while the failure branch above
            // reports through the log builder.
            Event event = new Event(eventBuilder);
            EventDispatcher.dispatch(event);
            Logger.i("SaveAlbumShare", "insertImage " + uri);
            IShareCallBack _cb = this.callBack;
            if (_cb != null) {
                _cb.onShareSuccess(ShareChannel.SAVE_ALBUM);
            }
        }
    }
}
