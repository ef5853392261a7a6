/*
 * Builds the list of share channel items for one piece of content and holds the state that each
 * item's click action and callback read back. The constructor walks the registry's channels in
 * order. It keeps those that have a handler, that the channel provider supports for the content,
 * and that remote settings do not switch off. Each kept channel gets its own
 * PresenterShareCallback and ShareClickAction. These read dialogHost, callback, dataProvider,
 * trackingParams and activityRef from here and call trackShareSuccess and reportShareResult when a
 * share ends.
 */
package app.share.channel;

import com.fenrozo.business.share.channel.ShareChannelViewItem;
import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.result.JsonUtils;
import app.config2.LegendSettingsKt;
import app.feed.presenter.ItemMarker;
import app.monitor.report.EventDispatcher;
import app.share.channel2.ShareChannelHandler;
import tracking.report.EventReporter;
import kotlin.NoWhenBranchMatchedException;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class SharePresenter<T> implements ItemMarker {
    /**
     * Filled only in the constructor, in registry order. Example: if the provider supports all
     * five channels and the WhatsApp switch is false, it holds four items: SAVE_ALBUM, TELEGRAM,
     * FACEBOOK, COPY_LINK.
     */
    public final List<ShareChannelViewItem> channelItems;

    public final IShareChannelProvider<T> channelProvider;
    public final IShareDataProvider<T> dataProvider;
    public final IShareCallBack callback;

    public final WeakReference<TrackHandler> activityRef;
    public final EventParams trackingParams;

    /**
     * Sends a share_success tracking event with the channel name and the extra map serialised to
     * JSON. extra is null when no content was stored before the share succeeded.
     */
    public final void trackShareSuccess(String shareWay, Map<String, String> extra) {
        final String s = JsonUtils.toJson(extra);
        final WeakReference<TrackHandler> weakReference = activityRef;
        TrackHandler trackHandler = null;
        if (weakReference != null) {
            trackHandler = weakReference.get();
        }
        TrackEvent event = TrackEvent.create("share_success");
        event.params.merge(trackingParams);
        event.putString("share_way", shareWay);
        event.putString("extra_info", s);
        EventReporter.report(trackHandler, event);
    }

    /**
     * Not final, and every callback reads it again on each use, so a later change is picked up.
     * When it is null, loading and dialog handling are skipped.
     */
    public DialogHost dialogHost;
    public final T shareContent;


    public SharePresenter(DialogHost dialogHost, T shareContent, IShareChannelProvider<T> channelProvider, IShareDataProvider<T> dataProvider, EventParams trackingParams, WeakReference<TrackHandler> activityRef, IShareCallBack callback) {
        this.dialogHost = dialogHost;
        this.shareContent = shareContent;
        this.channelProvider = channelProvider;
        this.dataProvider = dataProvider;
        this.trackingParams = trackingParams;
        this.activityRef = activityRef;
        this.callback = callback;
        this.channelItems = new ArrayList<>();

        // The registry decides the order of items.
        List<ShareChannel> channels = ShareChannelRegistry.INSTANCE.getChannels();
        for (ShareChannel channel : channels) {
            T shareData = this.shareContent;
            ShareChannelHandler channelHandler = ShareChannelHandler.Companion.get(channel);
            // A channel is dropped if it has no handler or if the provider does not support it for
            // this content.
            if (channelHandler != null && this.channelProvider.supportChannel(shareData, channel, true)) {
                // a missing remote switch leaves the channel enabled
                boolean allow = true;
                Boolean enabled;
                // Only WhatsApp, Facebook and Telegram have remote switches. A null switch keeps
                // the channel and false drops it. Any other enum constant throws
                // NoWhenBranchMatchedException, so a new registry channel needs a case here.
                switch (channel) {
                    case WHATSAPP:
                        enabled = LegendSettingsKt.getShareSettings().getShareWhatsappEnable();
                        if (enabled != null) {
                            allow = enabled;
                        }
                        break;
                    case FACEBOOK:
                        enabled = LegendSettingsKt.getShareSettings().getShareFacebookEnable();
                        if (enabled != null) {
                            allow = enabled;
                        }
                        break;
                    case TELEGRAM:
                        enabled = LegendSettingsKt.getShareSettings().getShareTelegramEnable();
                        if (enabled != null) {
                            allow = enabled;
                        }
                        break;
                    case COPY_LINK:
                        allow = true;
                        break;
                    case SAVE_ALBUM:
                        allow = true;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                if (allow) {
                    // Each channel gets its own callback, so one channel's stored response never
                    // reaches another channel's success event.
                    PresenterShareCallback shareCallback = new PresenterShareCallback(this, channelHandler);
                    // The click action is the item's onClick that ShareChannelViewHolder invokes
                    // on tap.
                    ShareChannelViewItem channelView = new ShareChannelViewItem(channelHandler.getIcon(), channelHandler.getTip(), new ShareClickAction(this, channelHandler, channel, shareData, shareCallback));
                    channelItems.add(channelView);
                }
            }
        }
    }

    /**
     * Both outcomes go through the "share_success" event, with state sent as 1 or 0. With
     * org.json, putting a null msg removes fail_reason, so a success carries only shareChannel.
     */
    public final void reportShareResult(boolean state, String shareWay, String msg) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("fail_reason", msg);
            jSONObject.put("shareChannel", shareWay);
            EventDispatcher.dispatch("share_success", state ? 1 : 0, jSONObject, null, null);
        } catch (JSONException th) {
            // The checked JSONException is rethrown unchecked, so callers need no handling.
            throw new RuntimeException(th);
        }
    }

}
