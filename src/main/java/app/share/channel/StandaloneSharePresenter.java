/*
 * Holds the state for sharing one piece of content to one fixed channel, with no channel list or
 * dialog. StandaloneShareCallback and StandaloneShareDataForwarder read the channel, outer
 * callback and tracking data from here. The two reporting methods here are the ones those classes
 * call when a share ends.
 */
package app.share.channel;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.result.JsonUtils;
import app.monitor.report.EventDispatcher;
import tracking.report.EventReporter;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class StandaloneSharePresenter<T> {

    /**
     * The forwarder passes this channel to every callback method.
     */
    public final ShareChannel channel;

    /**
     * May be null; StandaloneShareCallback checks it before forwarding.
     */
    public final IShareCallBack callback;

    public final IShareDataProvider<T> dataProvider;
    public final WeakReference<TrackHandler> activityRef;
    public final EventParams trackingParams;

    public final T shareContent;


    public StandaloneSharePresenter(ShareChannel channel, T shareContent,
                                    IShareDataProvider<T> dataProvider,
                                    EventParams trackingParams,
                                    WeakReference<TrackHandler> activityRef,
                                    IShareCallBack callback) {
        this.channel = channel;
        this.shareContent = shareContent;
        this.dataProvider = dataProvider;
        this.trackingParams = trackingParams;
        this.activityRef = activityRef;
        this.callback = callback;
    }

    /**
     * Both outcomes use the "share_success" event with state 1 or 0. A null msg makes org.json
     * drop fail_reason.
     */
    public final void reportShareResult(boolean state, String shareWay, String msg) {
        try {
            JSONObject args = new JSONObject();
            args.put("fail_reason", msg);
            args.put("shareChannel", shareWay);
            EventDispatcher.dispatch("share_success", state ? 1 : 0, args, null, null);
        } catch (JSONException th) {
            // The checked JSONException is rethrown unchecked.
            throw new RuntimeException(th);
        }
    }


    /**
     * Sends a share_success tracking event made of the tracking params, the channel name and the
     * extra map as JSON.
     */
    public final void trackShareSuccess(String shareWay, Map<String, String> extra) {
        final String s = JsonUtils.toJson(extra);
        final WeakReference<TrackHandler> weakReference = activityRef;


        TrackHandler trackHandler = null;
        if (weakReference != null) {
            // A cleared activity reference leaves the handler null, and that null is still passed
            // to EventReporter.report.
            trackHandler = weakReference.get();
        }

        TrackEvent event = TrackEvent.create("share_success");
        event.params.merge(trackingParams);
        event.putString("share_way", shareWay);
        event.putString("extra_info", s);
        EventReporter.report(trackHandler, event);
    }


}
