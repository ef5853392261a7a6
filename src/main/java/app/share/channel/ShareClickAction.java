/*
 * Runs when a share channel item is tapped. It shows the loading state, reports a share_click
 * tracking event and then asks the presenter's data provider for content for this channel and
 * data. The result comes back through a ShareDataForwarder that wraps this action and reads its
 * callback, channel and channel handler.
 */
package app.share.channel;

import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.lang.ref.WeakReference;

import app.screenshot.observer.ShareChannelSupportChecker;
import app.share.channel2.ShareChannelHandler;
import tracking.report.EventReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class ShareClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShareChannel channel;
    public final ShareChannelHandler channelItem;
    public final PresenterShareCallback callback;
    public final Object shareData;
    public final SharePresenter presenter;

    public ShareClickAction(SharePresenter presenter, ShareChannelHandler channelHandler, ShareChannel channel, Object shareData, PresenterShareCallback callback) {
        super(0);
        this.presenter = presenter;
        this.channelItem = channelHandler;
        this.channel = channel;
        this.shareData = shareData;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        DialogHost dialogHost = presenter.dialogHost;
        if (dialogHost != null) {
            dialogHost.showLoading();
        }

        String shareWay = channelItem.getName();

        //上报
        WeakReference<TrackHandler> activityRef = presenter.activityRef;
        // A cleared activity reference leaves trackHandler null, and that null is still passed to
        // EventReporter.report.
        TrackHandler trackHandler = null;
        if (activityRef != null) {
            trackHandler = activityRef.get();
        }
        TrackEvent trackEvent = TrackEvent.create("share_click");
        // The event starts from the presenter's tracking params; share_way and type are then set
        // on top of them.
        trackEvent.params.merge(presenter.trackingParams);
        trackEvent.putString("share_way", shareWay);
        // type is "shotcut" only when the channel provider is a ShareChannelSupportChecker;
        // otherwise it is an empty string.
        String shareType = (presenter.channelProvider instanceof ShareChannelSupportChecker) ? "shotcut" : "";
        trackEvent.putString("type", shareType);
        EventReporter.report(trackHandler, trackEvent);

        //请求数据
        presenter.dataProvider
                .provideShareData(channel, shareData,
                        new ShareDataForwarder(this));

        return Unit.INSTANCE;
    }
}
