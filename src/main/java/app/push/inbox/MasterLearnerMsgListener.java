/*
 * Turns persistent-connection inbox messages of type 69, subtype 1 into a delayed tip popup, and
 * drops every other message. The popup's title, desc, jumpUrl and button text come from the
 * message's parameter map. A missing value becomes an empty string, and an empty button text falls
 * back to a string resource. The popup gets two MissionAchievedActionHandler callbacks, kind 0 and
 * kind 1. Each one logs the jump URL and sends a tracking event through the owner's TrackHandler.
 */
package app.push.inbox;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.popup.tip.TipManager;
import app.popup.tip.TipPayload;

import com.bytedance.common.utility.Logger;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import java.util.Map;

public final class MasterLearnerMsgListener implements OnPersistentConnMsgListener {
    public static final MasterLearnerMsgListener INSTANCE = new MasterLearnerMsgListener();

    // kind 0 reports the popup being shown, kind 1 reports the "check more" click.
    public static final class MissionAchievedActionHandler extends Lambda implements Function1 {
        /**
         * Chooses the branch in invoke; any value other than 0 or 1 reaches throw null, which
         * raises a NullPointerException.
         */
        public final int kind;
        public final Object jumpUrl;
        /**
         * Sent as the event's "title" parameter, so the tracked title is the message's desc text.
         */
        public final Object desc;

        @Override
        public final Object invoke(Object owner) {
            int kind = this.kind;
            if (kind != 0) {
                if (kind != 1) {
                    throw null;
                }
                Logger.i("MasterLearner", "click " + (String) jumpUrl);
                // An owner that is not a TrackHandler becomes null, and the event is still
                // reported with a null handler.
                TrackHandler handler = (TrackHandler) (!(owner instanceof TrackHandler) ? null : owner);
                String title = (String) desc;
                TrackEvent trackEvent = TrackEvent.create("mission_achieved_check_more_click");
                trackEvent.putString("title", title);
                EventReporter.reportWithHandler(handler, trackEvent);
                return Unit.INSTANCE;
            }
            Logger.i("MasterLearner", "show " + (String) jumpUrl);
            TrackHandler handler = (TrackHandler) (!(owner instanceof TrackHandler) ? null : owner);
            String title = (String) desc;
            TrackEvent trackEvent = TrackEvent.create("mission_achieved_popup");
            trackEvent.putString("title", title);
            EventReporter.reportWithHandler(handler, trackEvent);
            return Unit.INSTANCE;
        }

        public MissionAchievedActionHandler(int kind, Object jumpUrl, Object desc) {
            super(1);
            this.kind = kind;
            this.jumpUrl = jumpUrl;
            this.desc = desc;
        }
    }

    @Override
    public void onReceiveMsg(PB_InboxPayload$InboxPayload payload) {
        Logger.i("MasterLearner",
                "onReceiveMsg, msg sub type: " + (payload != null ? Integer.valueOf(payload.subType) : null));
        // A null payload is only logged; all three checks must match before the message is
        // handled.
        if (payload != null && payload.type == 69 && payload.subType == 1) {
            Map<String, String> paramKVs = payload.paramKVs;
            // A message without a parameter map is logged as an error and produces no popup.
            if (paramKVs == null) {
                Logger.e("MasterLearner", "msg content is empty");
                return;
            }
            String title = paramKVs.get("title");
            if (title == null) {
                title = "";
            }
            String desc = paramKVs.get("desc");
            if (desc == null) {
                desc = "";
            }
            String jumpUrl = paramKVs.get("jumpUrl");
            if (jumpUrl == null) {
                jumpUrl = "";
            }
            String actionBtn = paramKVs.get("actionBtn");
            if (actionBtn == null) {
                actionBtn = "";
            }
            // Example: no "actionBtn" key gives "", length 0, so the R.string.pk text is used; a
            // non-empty value such as "Go" is kept as it is.
            String buttonText = actionBtn.length() == 0
                    ? BaseApplication.Companion.getInstance().getString(R.string.pk)
                    : actionBtn;
            // Both handlers get the same jumpUrl and desc as the payload, so the show and click
            // events carry matching data.
            TipManager.INSTANCE.showDelayed(new TipPayload(title, desc, jumpUrl, buttonText,
                    new MissionAchievedActionHandler(0, jumpUrl, desc),
                    new MissionAchievedActionHandler(1, jumpUrl, desc)));
        }
    }
}
