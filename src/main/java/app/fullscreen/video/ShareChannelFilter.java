/*
 * Share channel provider that accepts every channel except SAVE_ALBUM, whatever the share params
 * or folded flag.
 */
package app.fullscreen.video;

import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

public final class ShareChannelFilter implements IShareChannelProvider {

    @Override
    public boolean supportChannel(Object shareParams, ShareChannel channel, boolean folded) {
        // The cast throws ClassCastException for params that are not VideoShareParams.
        VideoShareParams shareParams2 = (VideoShareParams) shareParams;
        return channel != ShareChannel.SAVE_ALBUM;
    }
}
