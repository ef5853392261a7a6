package app.ui.dialog;

import com.bytedance.common.utility.Logger;

import app.events.js.JsMessage;
import app.init.tasks.FlexUpdateCallback;
import com.google.android.play.core.tasks.OnFailureListener;
import org.greenrobot.eventbus.EventBus;

/**
 * On a failed check, posts the same tutor-check popup event as a startup failure, but only when a
 * callback was given; sticky, as the main screen may open only after it.
 */
public final class UpdateCheckFailureListener implements OnFailureListener {
    public final AppUpdateHelper.UpdateCallback $callback;

    public UpdateCheckFailureListener(AppUpdateHelper.UpdateCallback updateCallback) {
        this.$callback = updateCallback;
    }

    @Override
    public final void onFailure(Exception exc) {
        Logger.i("UpdateManager", "check flex update fail");
        exc.printStackTrace();
        AppUpdateHelper.UpdateCallback updateCallback = this.$callback;
        if (updateCallback != null) {
            // Any other callback type makes this cast throw.
            AppUpdateHelper.UpdateCallback flexCallback = (FlexUpdateCallback) updateCallback;
            Logger.d("dialog_priority", "check flex update fail");
            EventBus.getDefault().postSticky(new JsMessage("pop_type_check_tutor"));
        }
    }
}
