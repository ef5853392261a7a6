/*
 * Decides whether the guide-post popup or the one-click post popup may appear, and shows each as a
 * MessageDialogFragment with tracking events. Both checks share one stored date and keep separate
 * daily counters in the "default_sp" repo, and either check resets both counters when the
 * server-time day changes. A shouldShow call that returns true has already counted the showing and
 * set its session flag, whether or not a dialog follows. The fromAction held here goes into every
 * exposure and click event, and the button actions call back into the log methods.
 */
package app.solve.guide.popup;

import app.homework.solve.R;

import app.base.BaseApplication;

import app.cache.KevaRepoManager;

import app.config2.LegendSettingsKt;

import app.homework.dialog.MessageDialogFragment;

import app.service.registry.ServiceRegistry;

import tracking.report.EventReporter;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentManager;

import com.fenrozo.commonbusiness.service.main.IMainService;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class GuidePopupHelper {
    /**
     * True only after setFromAction has accepted one of its three values; the default fromAction
     * does not set it.
     */
    public boolean fromActionSet;

    /**
     * Produces a day string in the default locale and time zone, so a change of calendar day, not
     * 24 hours, resets counters; format gets a boxed long, read as epoch milliseconds.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Per-instance flags: each popup passes its check at most once per helper, and a shown
     * one-click popup also blocks the guide popup.
     */
    public boolean guidePopupShown;
    public boolean oneClickShown;
    public String fromAction = "search"; // 默认从“search”进来


    /**
     * Values other than "search", "incorrect" and "report" are ignored, leaving the previous
     * fromAction in place.
     */
    public final void setFromAction(String fromAction) {
        if (Intrinsics.areEqual(fromAction, "search") ||
            Intrinsics.areEqual(fromAction, "incorrect") ||
            Intrinsics.areEqual(fromAction, "report")) {
            fromActionSet = true;
            this.fromAction = fromAction;
        }
    }

    public final boolean shouldShowGuidePopup() {
        long nowTime = ServiceRegistry.getService(IMainService.class).getCurrentServerTime();
        String todayStr = dateFormat.format(nowTime);

        // With no stored date yet the default is today, so a first run counts as the same day and
        // reads the counter, which defaults to 0.
        String lastShowDate = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp")
                                     .keva.getString("sp_key_popup_date", todayStr);

        int showCount = 0;
        boolean isNewDay = !todayStr.equals(lastShowDate);
        if (!isNewDay) {
             showCount = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp")
                                 .keva.getInt("sp_key_guide_popup_freq", 0);
        } else {
             // New day: the shared date is stored and both counters reset, so the one-click count
             // starts over even though only this check ran.
             KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp")
                            .keva.storeString("sp_key_popup_date", todayStr);
             // 两个弹窗共用同一个日期，新的一天时一起清零
             KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp")
                            .keva.storeInt("sp_key_one_click_pop_up_freq", 0);
             KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp")
                            .keva.storeInt("sp_key_guide_popup_freq", 0);

        }

        // Example: a configured frequency of 2 with a stored count of 1 passes and stores 2; a
        // third call that day fails. A frequency of 0 or less never passes. The count is written
        // before any dialog exists.
        boolean canShow = showCount < LegendSettingsKt.getSolutionSettings().getGuidePopupFreq() && !guidePopupShown && !oneClickShown;
        if (canShow) {
            KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp")
                    .keva.storeInt("sp_key_guide_popup_freq", showCount + 1);
            guidePopupShown = true;
        }
        return canShow;
    }


    /**
     * Reports the "guide_post_popup" exposure, then builds and shows the dialog; search_id is
     * added only when known. The positive button leads to GuidePostAskAction and the negative to
     * GuidePostCloseAction, both holding this helper for click logging.
     */
    public final void showGuidePostPopup(Long searchId, double top1EditDistance, FragmentActivity activity, TrackHandler trackHandler, Function0<Unit> onConfirm) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        TrackEvent event = TrackEvent.create("guide_post_popup");
        if (searchId != null) event.putLong("search_id", searchId);
        event.putDouble("top1_editdistance", top1EditDistance);
        event.putString("from_action", fromAction);
        EventReporter.report(trackHandler, event);
        dialog.setImageRes(Integer.valueOf(R.drawable.o4));
        dialog.setTitle(Integer.valueOf(R.string.zm), null);
        // 使用主弹窗文案
        boolean isHindi = Intrinsics.areEqual(ServiceRegistry.getService(IMainService.class).currentAppLanguage(), "hi");
        CharSequence guideText;
        if (isHindi) {
            guideText = LegendSettingsKt.getSolutionSettings().getUgcGuideDialogMsgHi();
        } else {
            guideText = LegendSettingsKt.getSolutionSettings().getUgcGuideDialogMsgEn();
        }
        boolean useMainText = guideText.length() > 0;
        CharSequence msg = useMainText ? guideText : EventReporter.getString(R.string.zl);
        dialog.setMessage(null, msg);
        MessageDialogFragment.setPositiveButton$default(dialog, Integer.valueOf(R.string.zk), null, new GuidePostAskAction(dialog, this, activity, trackHandler, searchId, top1EditDistance, onConfirm), 2);
        MessageDialogFragment.setNegativeButton$default(dialog, Integer.valueOf(R.string.zj), null, new GuidePostCloseAction(dialog, this, activity, trackHandler, searchId, top1EditDistance, onConfirm), 2);
        dialog.show(fragmentManager, "");
    }

    /**
     * Sends "guide_post_popup_click" with the button's click_type, "ask" or "close" from the
     * actions, and the current fromAction.
     */
    public final void logGuidePopupClick(TrackHandler trackHandler, String clickType, Long searchId, double top1EditDistance) {
        TrackEvent event = TrackEvent.create("guide_post_popup_click");
        if (searchId != null) event.putLong("search_id", searchId);
        event.putDouble("top1_editdistance", top1EditDistance);
        event.putString("click_type", clickType);
        event.putString("from_action", fromAction);
        EventReporter.report(trackHandler, event);
    }

    /**
     * Same day and counter handling as shouldShowGuidePopup with its own counter and frequency; it
     * ignores guidePopupShown, so this popup can still follow a guide popup in the same session.
     */
    public final boolean shouldShowOneClickPopup() {
        long nowTime = ServiceRegistry.getService(IMainService.class).getCurrentServerTime();
        String todayStr = dateFormat.format(nowTime);
        String lastShowDate = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp")
                                   .keva.getString("sp_key_popup_date", todayStr);
        int showCount = 0;
        boolean isNewDay = !todayStr.equals(lastShowDate);
        if (!isNewDay) {
            showCount = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.getInt("sp_key_one_click_pop_up_freq", 0);
        } else {
            KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeString("sp_key_popup_date", todayStr);
            KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeInt("sp_key_one_click_pop_up_freq", 0);
            KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeInt("sp_key_guide_popup_freq", 0);
        }
        // Example: frequency 3 with a stored count of 3 returns false and writes nothing.
        boolean canShow = showCount < LegendSettingsKt.getSolutionSettings().getOneClickPopupFreq() && !oneClickShown;
        if (canShow) {
            KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeInt("sp_key_one_click_pop_up_freq", showCount + 1);
            oneClickShown = true;
        }
        return canShow;
    }

    /**
     * Mirrors showGuidePostPopup with the one_step event names, its own title, message and button
     * strings, and OneStepPostAction and OneStepCloseAction as the buttons.
     */
    public final void showOneStepPostPopup(Long searchId, double top1EditDistance, FragmentActivity activity, TrackHandler trackHandler, Function0<Unit> onConfirm) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        TrackEvent event = TrackEvent.create("one_step_post_popup");
        if (searchId != null) event.putLong("search_id", searchId);
        event.putDouble("top1_editdistance", top1EditDistance);
        event.putString("from_action", fromAction);
        EventReporter.report(trackHandler, event);
        dialog.setImageRes(Integer.valueOf(R.drawable.o4));
        dialog.setTitle(Integer.valueOf(R.string.a0e), null);
        // Chooses the Hindi or English remote one-click text the same way, with the same fallback
        // when it is empty.
        boolean isHindi = Intrinsics.areEqual(ServiceRegistry.getService(IMainService.class).currentAppLanguage(), "hi");
        CharSequence guideText;
        if (isHindi) {
            guideText = LegendSettingsKt.getSolutionSettings().getUgcOneClickDialogMsgHi();
        } else {
            guideText = LegendSettingsKt.getSolutionSettings().getUgcOneClickDialogMsgEn();
        }
        boolean useMainText = guideText.length() > 0;
        CharSequence msg = useMainText ? guideText : EventReporter.getString(R.string.a0d);
        dialog.setMessage(null, msg);
        MessageDialogFragment.setPositiveButton$default(dialog, Integer.valueOf(R.string.a0c), null, new OneStepPostAction(dialog, this, activity, trackHandler, searchId, top1EditDistance, onConfirm), 2);
        MessageDialogFragment.setNegativeButton$default(dialog, Integer.valueOf(R.string.a0b), null, new OneStepCloseAction(dialog, this, activity, trackHandler, searchId, top1EditDistance, onConfirm), 2);
        dialog.show(fragmentManager, "");
    }

    /**
     * Sends "one_step_post_popup_click"; the actions pass "post" or "close" as click_type.
     */
    public final void logOneStepPopupClick(TrackHandler trackHandler, String clickType, Long searchId, double top1EditDistance) {
        TrackEvent event = TrackEvent.create("one_step_post_popup_click");
        if (searchId != null) event.putLong("search_id", searchId);
        event.putDouble("top1_editdistance", top1EditDistance);
        event.putString("click_type", clickType);
        event.putString("from_action", fromAction);
        EventReporter.report(trackHandler, event);
    }
}
