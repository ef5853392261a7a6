/*
 * Runs on the main thread as the result consumer that RemoveBookmarkTask subscribes with, and
 * shares that task's rollback with RemoveErrorHandler.
 */
package app.bookmark.service;

import android.widget.Toast;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.homework.solve.R;
import app.item.data.ApiResult;
import app.toast.ToastUtils;
import com.outline.text.builder.LogBuilder;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

/**
 * Result consumer of the remove-bookmark request. On success it shows the toast,
 * reports the optional tracking event and submits {@link ClearCollectedTask} and
 * {@link SaveItemTask}; otherwise it rolls the pending removal back.
 */
public final class RemoveSuccessHandler<T> implements Consumer {

    public final RemoveBookmarkTask task;
    public final RemoveRollbackAction rollbackAction;

    public RemoveSuccessHandler(RemoveBookmarkTask task, RemoveRollbackAction rollbackAction) {
        this.task = task;
        this.rollbackAction = rollbackAction;
    }

    @Override
    public void accept(Object o) {
        // A false success flag is treated like a failed request and reaches the rollback below.
        if (((ApiResult) o).success) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            BaseApplication application = BaseApplication.Companion.getInstance();
            // Shows a short toast in the application context, unlike the failure path's plain
            // showToast.
            LogBuilder.showToastInContext(BaseApplication.Companion, R.string.fs, toastUtils, application, Toast.LENGTH_SHORT);
            RemoveBookmarkTask task = this.task;
            JSONObject extraJson = task.extraJson;
            if (extraJson != null) {
                TrackHandler viewTrack = task.viewRef.get();
                TrackEvent event = TrackEvent.create("bookmark_change");
                event.putAllJson(extraJson);
                EventReporter.report(viewTrack, event);
            }
            // The two follow-ups are submitted as separate IO tasks: one clears the collected flag
            // on the stored solution row, and the other deletes the bookmark row. Each makes its
            // own DatabaseCache checks.
            ExecutorHub.INSTANCE.getIo().submit(new ClearCollectedTask(this));
            ExecutorHub.INSTANCE.getIo().submit(new SaveItemTask(this));
            // Returning here keeps a successful removal from reaching the rollback.
            return;
        }
        this.rollbackAction.rollback();
    }
}
