/*
 * Maps each ShareChannel ordinal to a position: FACEBOOK 1, WHATSAPP 2, COPY_LINK 3, TELEGRAM 4,
 * SAVE_ALBUM 5. The array is sized by ShareChannel.values(), so every channel has a slot, and any
 * channel not set here reads 0.
 */
package app.share2;

import com.fenrozo.commonbusiness.service.share.ShareChannel;

public final class ShareChannelOrdinalMapFull {
    public static final int[] $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel = new int[ShareChannel.values().length];

    static {
        $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel[ShareChannel.FACEBOOK.ordinal()] = 1;
        $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel[ShareChannel.WHATSAPP.ordinal()] = 2;
        $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel[ShareChannel.COPY_LINK.ordinal()] = 3;
        $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel[ShareChannel.TELEGRAM.ordinal()] = 4;
        $SwitchMap$com$legend$commonbusiness$service$share$ShareChannel[ShareChannel.SAVE_ALBUM.ordinal()] = 5;
    }
}
