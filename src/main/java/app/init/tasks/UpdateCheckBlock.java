package app.init.tasks;

import com.bytedance.common.utility.Logger;
import com.google.android.play.core.tasks.TaskExecutors;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;

import app.events.js.JsMessage;
import app.ui.dialog.AppUpdateHelper;
import app.ui.dialog.UpdateAvailableListener;
import app.ui.dialog.UpdateCheckFailureListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts on the start-up version check in the load task's scope: a forced update asks the home page
 * for the update dialog, an optional one first asks Play whether a flexible update can be
 * installed (FlexUpdateCallback), and no update lets the home page go on with its popup checks.
 * The messages are sticky: a main screen that subscribes after the answer still reads them.
 */
public final class UpdateCheckBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /** CheckVersionResp.code: the installed version is current. */
    public static final int NO_UPDATE = 0;
    /** CheckVersionResp.code: a newer version may be installed. */
    public static final int OPTIONAL_UPDATE = 1;
    /** CheckVersionResp.code: this version must be updated before use. */
    public static final int FORCE_UPDATE = 2;

    public final CheckVersionCombiner combiner;
    public final PB_Ops$CheckVersionResp checkResp;

    public UpdateCheckBlock(CheckVersionCombiner combiner, PB_Ops$CheckVersionResp checkResp, Continuation<? super Unit> completion) {
        this.combiner = combiner;
        this.checkResp = checkResp;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        int code = checkResp != null ? checkResp.code : NO_UPDATE;
        Logger.d("dialog_priority", "handle update code: " + code);
        if (code == FORCE_UPDATE) {
            EventBus.getDefault().postSticky(new JsMessage("pop_type_force_update"));
        } else if (code == OPTIONAL_UPDATE) {
            FlexUpdateCallback callback = new FlexUpdateCallback();
            AppUpdateHelper.INSTANCE.getAppUpdateManager().getAppUpdateInfo()
                    .addOnSuccessListener(new UpdateAvailableListener(callback))
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, new UpdateCheckFailureListener(callback));
        } else {
            EventBus.getDefault().postSticky(new JsMessage("pop_type_check_tutor"));
        }
        return Unit.INSTANCE;
    }
}
