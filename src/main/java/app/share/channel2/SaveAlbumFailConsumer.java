/*
 * Error consumer of the file-writing step started by saveToAlbum. When the writer signals an
 * error, it logs a save_album_io_failed event without params and then reports a request failure
 * for the save-album channel to the optional callback. The error object itself is ignored.
 */
package app.share.channel2;

import app.log.event.Event;
import com.outline.text.builder.LogBuilder;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import io.reactivex.functions.Consumer;

public final class SaveAlbumFailConsumer<T> implements Consumer {
    public final IShareCallBack callBack;

    public SaveAlbumFailConsumer(IShareCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void accept(Object e) {

        Event.EventBuilder eventBuilder = Event.builder();
        eventBuilder.name = "save_album_io_failed";
        LogBuilder.report(eventBuilder);
        IShareCallBack _cb = this.callBack;
        if (_cb != null) {
            _cb.onRequestFail(ShareChannel.SAVE_ALBUM);
        }
    }
}
