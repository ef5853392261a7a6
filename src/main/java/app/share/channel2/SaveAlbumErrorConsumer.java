/*
 * Error consumer of the save-album decode subscription: if loading the attachment bitmap fails,
 * the optional callback receives a request failure for the save-album channel.
 */
package app.share.channel2;

import android.content.Context;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import io.reactivex.functions.Consumer;

public final class SaveAlbumErrorConsumer<T> implements Consumer {
    public final IShareCallBack callBack;

    public SaveAlbumErrorConsumer(IShareCallBack callBack, Context context) {
        this.callBack = callBack;
    }

    @Override
    public void accept(Object throwable) {

        IShareCallBack back = this.callBack;
        if (back != null) {
            back.onRequestFail(ShareChannel.SAVE_ALBUM);
        }
    }
}
