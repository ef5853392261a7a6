package app.share.channel2;

import android.content.Context;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

/**
 * Error handler for the attachment decode stream. Any throwable becomes onRequestFail. The context
 * argument is accepted but not kept.
 */
public final class SaveAlbumErrorConsumer<T> implements k2.a.q.d {
    public final IShareCallBack callBack;

    public SaveAlbumErrorConsumer(IShareCallBack callBack, Context context) {
        this.callBack = callBack;
    }

    @Override
    public void a(Object throwable) {

        IShareCallBack back = this.callBack;
        if (back != null) {
            back.onRequestFail(ShareChannel.SAVE_ALBUM);
        }
    }
}
