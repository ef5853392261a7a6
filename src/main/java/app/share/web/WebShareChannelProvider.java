/*
 * Lets web share data use every share channel except copy-link and save-to-album; the data and the
 * default flag never change the answer.
 */
package app.share.web;

import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

public final class WebShareChannelProvider implements IShareChannelProvider {
    @Override
    public boolean supportChannel(Object data, ShareChannel channel, boolean isDefault) {
        return (channel != ShareChannel.COPY_LINK && channel != ShareChannel.SAVE_ALBUM);
    }
}
