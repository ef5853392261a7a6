/*
 * Success listener for an update-info query that sorts the result into three cases: a flexible
 * update already downloaded, one available to start, or neither. A given callback is cast to
 * FlexUpdateCallback, so any other UpdateCallback implementation throws ClassCastException. With a
 * null callback, every case only logs.
 */
package app.ui.dialog;

import com.bytedance.common.utility.Logger;

import app.events.js.JsMessage;
import app.init.tasks.FlexUpdateCallback;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import org.greenrobot.eventbus.EventBus;

public final class UpdateAvailableListener<ResultT> implements OnSuccessListener {
    public final AppUpdateHelper.UpdateCallback $callback;

    public UpdateAvailableListener(AppUpdateHelper.UpdateCallback updateCallback) {
        this.$callback = updateCallback;
    }

    @Override
    public void onSuccess(Object o) {
        AppUpdateInfo info = (AppUpdateInfo) o;
        Logger.i("UpdateManager", "check flex update Availability is " + info.updateAvailability());
        // install status 11: a flexible update has already been downloaded
        if (info.installStatus() == 11) {
            // For a downloaded update the callback is not called; a non-sticky ready-popup event
            // is posted instead, and only when a callback was given.
            AppUpdateHelper.UpdateCallback updateCallback = this.$callback;
            if (updateCallback != null) {
                AppUpdateHelper.UpdateCallback flexCallback = (FlexUpdateCallback) updateCallback;
                Logger.d("flex version 1 onUpdateDownloaded");
                EventBus.getDefault().post(new JsMessage("pop_type_flex_update_ready"));
                return;
            }
            return;
        }
        // availability 2: update available; type 0: flexible update allowed
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
            // The downloaded case returns before this check, so an update reaches onCheckResult
            // with its info only when it has not been downloaded yet.
            AppUpdateHelper.UpdateCallback updateCallback2 = this.$callback;
            if (updateCallback2 != null) {
                ((FlexUpdateCallback) updateCallback2).onCheckResult(info);
                return;
            }
            return;
        }
        // Any other case ends here with null, for example availability 2 while the flexible type
        // is not allowed.
        AppUpdateHelper.UpdateCallback updateCallback3 = this.$callback;
        if (updateCallback3 != null) {
            ((FlexUpdateCallback) updateCallback3).onCheckResult(null);
        }
    }
}
