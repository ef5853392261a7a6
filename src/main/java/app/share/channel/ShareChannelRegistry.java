/*
 * Supplies the default share channels, filling one shared static list on first use and returning
 * that same list.
 */
package app.share.channel;

import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.util.ArrayList;
import java.util.List;

public final class ShareChannelRegistry {
    public static final ShareChannelRegistry INSTANCE = new ShareChannelRegistry();
    public static List<ShareChannel> channels = new ArrayList<>();

    public final List<ShareChannel> getChannels() {
        List<ShareChannel> list = channels;
        // The list is filled only while it is empty, so later calls add no duplicates. The fill
        // order is the order in which SharePresenter builds its items.
        boolean isEmpty = list == null || list.isEmpty();
        if (isEmpty) {
            channels.add(ShareChannel.SAVE_ALBUM);
            channels.add(ShareChannel.WHATSAPP);
            channels.add(ShareChannel.TELEGRAM);
            channels.add(ShareChannel.FACEBOOK);
            channels.add(ShareChannel.COPY_LINK);
        }
        return channels;
    }
}
