/*
 * Maps each ShareChannel ordinal to a position: WHATSAPP 1, TELEGRAM 2, COPY_LINK 3, SAVE_ALBUM 4.
 * The array is sized by ShareChannel.values(), and any channel not set here, FACEBOOK included,
 * reads 0.
 */
package app.share2;

import com.fenrozo.commonbusiness.service.share.ShareChannel;

public final class ShareChannelOrdinalMapLite {
    public static final int[] $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel = new int[ShareChannel.values().length];

    static {
        $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel[ShareChannel.WHATSAPP.ordinal()] = 1;
        $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel[ShareChannel.TELEGRAM.ordinal()] = 2;
        $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel[ShareChannel.COPY_LINK.ordinal()] = 3;
        $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel[ShareChannel.SAVE_ALBUM.ordinal()] = 4;
    }
}
