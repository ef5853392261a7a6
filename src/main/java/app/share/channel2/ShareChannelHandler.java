/*
 * Base type for the share channels. Each subclass supplies its name, display strings and icon, and
 * overrides share, calling up to it first so that the share SDK initializer runs. A static table
 * built at class load maps five channel values to their singleton handlers. The companion's get
 * looks a handler up in that table and returns null for any channel not listed.
 */
package app.share.channel2;

import android.content.Context;

import app.share.ShareSdkInitializer;
import app.share2.ShareContent;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ShareChannelHandler {



    public abstract String getName();

    public abstract String getTitle();

    public abstract int getIcon();

    public abstract String getSummary();

    public abstract String getHint();

    public abstract String getTip();





    public void share(Context context, ShareContent shareContent, IShareCallBack callBack){
        // Each subclass override in this package calls this first, so the SDK is set up before any
        // channel-specific work.
        ShareSdkInitializer.INSTANCE.initOnce();
    }

    public static final Companion Companion = new Companion(null);
    public static final HashMap<ShareChannel, ShareChannelHandler> HANDLERS;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }


        public final ShareChannelHandler get(ShareChannel shareChannel) {

            return ShareChannelHandler.HANDLERS.get(shareChannel);
        }
    }

    static {
        HashMap<ShareChannel, ShareChannelHandler> map = new HashMap<>();
        map.put(ShareChannel.WHATSAPP, WhatsAppShareChannel.INSTANCE);
        map.put(ShareChannel.FACEBOOK, FacebookShare.INSTANCE);
        map.put(ShareChannel.TELEGRAM, TelegramShareChannel.INSTANCE);
        map.put(ShareChannel.COPY_LINK, CopyLinkShare.INSTANCE);
        map.put(ShareChannel.SAVE_ALBUM, SaveAlbumShare.INSTANCE);
        HANDLERS = map;
    }
}
