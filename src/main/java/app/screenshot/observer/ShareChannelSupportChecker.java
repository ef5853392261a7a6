/*
 * Decides which share channels the screenshot dialog offers: every channel except copy-link is
 * supported, whatever the share data or flag.
 */
package app.screenshot.observer;

import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

public final class ShareChannelSupportChecker implements IShareChannelProvider {

    @Override
    public boolean supportChannel(Object shareData, ShareChannel channel, boolean flag) {
        ShareFileData data = (ShareFileData) shareData;
        return channel != ShareChannel.COPY_LINK;
    }
}
