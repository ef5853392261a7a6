/*
 * Decides when to show the in-app rating prompt and builds the feedback popup. init waits for a
 * device ID, then submits a FeedbackRequest and market settings to the feedback client. rateUs,
 * skipped on the automation channel, shows the prompt at once for user clicks and otherwise routes
 * it through RatingManager.checkRating and RateUsCallback. rateUsAfterBackToPrevious records the
 * previous activity, and onActivityResumed calls rateUs once that activity is back on top.
 * showFeedbackDialog wires the popup's buttons to RatingActionCallback.
 */
package com.fenrozo.business.rating;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.BaseApplication;
import app.base.page.ChannelConfig;
import app.common.result.DeviceIdHelper;
import app.common.result.DeviceIdListener;
import app.dialog.action2.ActionDialogFragment;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.tracking.event.LearningEvent;
import tracking.report.EventReporter;
import app.util.ActivityTracker;
import app.util.MetaDataReader;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.rating.IRatingService;

import feedback.core.RatingManager;
import feedback.core.context.ContextHolder;
import feedback.core.sdk.FeedbackSdk;
import feedback.dialog.DialogController;
import feedback.dialog.FeedbackUiListener;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class RatingServiceImpl
        implements IRatingService, ActivityTracker.Callback {
    /**
     * Held weakly so a pending prompt does not keep the activity alive; if it is collected,
     * onActivityResumed never matches and the pending fields stay set.
     */
    public WeakReference<Activity> pendingActivity;
    public LearningEvent pendingSource;

    public boolean ratePending;

    @Override
    public void onActivityPaused() {
    }

    /**
     * Click types come from RatingActionCallback: 1 positive, 2 negative, 3 close; the handler is
     * null when the activity is not a TrackHandler.
     */
    public final void logFeedbackClick(TrackHandler trackHandler, int clickType) {
        TrackEvent trackEvent = TrackEvent.create("feedback_popup_click");
        trackEvent.putInt("click_type", clickType);

        EventReporter.report(trackHandler, trackEvent);
    }

    @Override
    public void onActivityResumed() {
        Activity ac;
        WeakReference<Activity> activity = this.pendingActivity;

        if (activity != null) {
            Activity ac2 = activity.get();

            // The deferred prompt fires only when a source is pending, the flag is set, the stored
            // activity still exists and implements TrackHandler, and, below, that activity is
            // again the top one. Example: B calls rateUsAfterBackToPrevious while A sits beneath
            // it; when B closes and A resumes on top, rateUs runs with A as context and handler,
            // and the three fields are cleared. Otherwise nothing is cleared, so each later resume
            // checks again.
            boolean b = this.pendingSource != null && this.ratePending && (ac2 instanceof TrackHandler);

            if (b) {
                ac = ac2;
            } else {
                ac = null;
            }

            if (ac != null) {
                if ((ActivityTracker.getTopActivity() == ac) && ((ac2 instanceof TrackHandler))) {
                    ac = ac2;
                } else {
                    ac = null;
                }

                if (ac != null) {
                    LearningEvent source = this.pendingSource;
                    if (source == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    rateUs(ac2, (TrackHandler) ac2, source);

                    this.ratePending = false;
                    this.pendingSource = null;
                    this.pendingActivity = null;
                }
            }
        }
    }

    @Override
    public void init() {
        Logger.d("DeviceIdHelper", "Init Praise dialog task");

        // The feedback client setup runs inside onDeviceIdLoaded, so none of it happens until
        // DeviceIdHelper has a device ID.
        DeviceIdHelper.addListener$default(DeviceIdHelper.INSTANCE, new DeviceIdListener() {
            @Override
            public void onDeviceIdLoaded(String deviceId) {
                try {
                    Logger.d("DeviceIdHelper", "Praise got deviceId");

                    FeedbackConfig config = new FeedbackConfig(deviceId);
                    FeedbackRequestSender sender = new FeedbackRequestSender();
                    FeedbackEmptyListener emptyListener = new FeedbackEmptyListener();

                    FeedbackRequest request = new FeedbackRequest(config, emptyListener, sender);

                    // init listener
                    ((FeedbackSdk) null).client.listener = new FeedbackUiListener() {
                    };
                    ContextHolder.context = BaseApplication.Companion.getInstance();
                    ((FeedbackSdk) null).client.submit(request);

                    // Market settings submitted after the request: the market order is set to
                    // com.android.vending and the market feedback dialog is switched on with 1.
                    JSONObject object = new JSONObject();
                    object.put("app_market_order", "com.android.vending");
                    object.put("market_feedback_url", "");
                    object.put("market_feedback_dialog_enable", 1);

                    ((FeedbackSdk) null).client.submit(object);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            // Rethrows any throwable unchanged, checked ones included.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, false, 2);
    }

    @Override
    public void rateUs(Context context, TrackHandler trackHandler, LearningEvent learningEvent) {
        // Channel detection runs once: the channel meta-data is read on the first call of rateUs
        // or rateUsAfterBackToPrevious, and the result is cached in ChannelConfig's static flags
        // for both.
        if (!ChannelConfig.channelChecked) {
            ChannelConfig.automationChannel = Intrinsics.areEqual("automation", MetaDataReader.from(context).getString("meta_umeng_channel"));
            ChannelConfig.channelChecked = true;
        }

        boolean bool = ChannelConfig.automationChannel;
        // On the automation channel no prompt is shown or scheduled.
        if (bool) {
            return;
        }

        // A user click shows the rating prompt at once, without the checkRating step.
        if (learningEvent == LearningEvent.USER_CLICK) {
            RatingManager.getInstance().showRating(context, learningEvent.name());
            return;
        }

        Long userId = ServiceRegistry.getService(ILoginService.class).getUserId(BaseApplication.Companion.getInstance());
        RatingManager manager = RatingManager.getInstance();

        // A missing user ID is passed as 0; RateUsCallback then shows the prompt only for result
        // code 100.
        long longValue = userId != null ? userId.longValue() : 0L;

        RateUsCallback callback = new RateUsCallback(context,
                learningEvent);

        manager.checkRating(longValue, 200L, callback);
    }

    @Override
    public void rateUsAfterBackToPrevious(LearningEvent learningEvent) {
        BaseApplication application = BaseApplication.Companion.getInstance();

        if (!ChannelConfig.channelChecked) {
            ChannelConfig.automationChannel = Intrinsics.areEqual("automation", MetaDataReader.from(application).getString("meta_umeng_channel"));
            ChannelConfig.channelChecked = true;
        }

        boolean bool = ChannelConfig.automationChannel;
        if (bool) {
            return;
        }

        // Only the previous activity is recorded; if there is none the request is dropped, and a
        // new call replaces any earlier pending one.
        Activity ac = ActivityTracker.getPreviousActivity();
        if (ac != null) {
            this.pendingSource = learningEvent;
            this.ratePending = true;
            this.pendingActivity = new WeakReference<>(ac);
        }
    }

    {
        // Each instance registers itself with ActivityTracker on construction, which is how
        // onActivityResumed gets called.
        ActivityTracker.addCallback(this);
    }


    public final void showFeedbackDialog(DialogController controller) {
        Activity currentActivity = ActivityTracker.getTopActivity();

        // Without a FragmentActivity on top, no dialog is shown and the controller's onShow is
        // never called.
        if (!(currentActivity instanceof FragmentActivity)) {
            currentActivity = null;
        }

        FragmentActivity activity = (FragmentActivity) currentActivity;

        if (activity != null) {
            ActionDialogFragment dialogFragment = new ActionDialogFragment()
                    .setViewIds(R.layout.ls, Integer.valueOf(R.id.l7), null,
                    Integer.valueOf(R.id.la), Integer.valueOf(R.id.l8), null,
                    Integer.valueOf(R.id.l_), Integer.valueOf(R.id.l9), Integer.valueOf(R.id.nj)).setNegativeTouchDelegate(1, 12);

            FragmentManager ft = activity.getSupportFragmentManager();

            // The controller hears the dialog is showing, and a feedback_popup event is reported,
            // before the fragment is configured and shown.
            controller.onShow();

            TrackEvent event = TrackEvent.create("feedback_popup");

            TrackHandler trackHandler;

            if (!(activity instanceof TrackHandler)) {
                trackHandler = null;
            } else {
                trackHandler = (TrackHandler) activity;
            }

            EventReporter.report(trackHandler, event);

            dialogFragment.setImageRes(R.drawable.n_);
            dialogFragment.setNegativeText(R.string.wh);
            dialogFragment.setTitleText(R.string.we);
            dialogFragment.setPositiveText(R.string.wg);
            dialogFragment.setMsgText(R.string.wf);
            // Back does not cancel and stopping does not dismiss, so the dialog closes through its
            // three callbacks.
            dialogFragment.setBackCancelable(false);
            dialogFragment.setDismissOnStop(false);

            dialogFragment.setNegativeCallback(new RatingActionCallback(0,
                    activity, this, controller));
            dialogFragment.setPositiveCallback(new RatingActionCallback(1,
                    activity, this, controller));
            dialogFragment.setCloseCallback(new RatingActionCallback(2,
                    activity, this, controller));

            dialogFragment.show(ft, "");
        }
    }
}
