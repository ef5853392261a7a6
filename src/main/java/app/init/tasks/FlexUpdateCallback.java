package app.init.tasks;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.events.js.JsMessage;
import app.ui.dialog.AppUpdateHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of the start-up check for a flexible (optional) Play update: an update that may be
 * installed flexibly asks the home page for the update popup, anything else lets it go on with
 * its next popup check.
 */
public final class FlexUpdateCallback implements AppUpdateHelper.UpdateCallback {

    public void onCheckResult(AppUpdateInfo info) {
        EventBus.getDefault().postSticky(new JsMessage(info != null ? "pop_type_flex_update" : "pop_type_check_tutor"));
    }
}
