/*
 * Function0 adapter around one RemoveBookmarkTask: invoke() runs rollback() and returns Unit,
 * while RemoveSuccessHandler and RemoveErrorHandler call rollback() directly. Each call repeats
 * the toast, the report and the COLLECT post.
 */
package app.bookmark.service;

import app.base.BaseApplication;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.CollectPayload;
import f.a.b.j.event.EventType;
import app.homework.solve.R;
import app.toast.ToastUtils;
import com.outline.text.builder.LogBuilder;

import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;
import org.greenrobot.eventbus.EventBus;

/**
 * Undoes the optimistic uncollect when removing a bookmark fails: shows an error toast,
 * reports "network_fail" and re-posts the matching COLLECT event.
 */
public final class RemoveRollbackAction extends Lambda implements Function0 {

    public final RemoveBookmarkTask task;

    public RemoveRollbackAction(RemoveBookmarkTask task) {
        // Arity 0 for the Kotlin Lambda base.
        super(0);
        this.task = task;
    }

    @Override
    public Object invoke() {
        rollback();
        return Unit.INSTANCE;
    }

    public final void rollback() {
        RemoveBookmarkTask task = this.task;
        Logger.d("BookmarkService", "post collect event, id = " + task.itemId + " , type = " + task.itemType);
        LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, ToastUtils.INSTANCE);
        // The report is skipped when the weakly held referent has already been cleared.
        TrackHandler viewTrack = task.viewRef.get();
        if (viewTrack != null) {
            EventReporter.report(viewTrack, TrackEvent.create("network_fail"));
        }
        // Same COLLECT shape that AddBookmarkTask posts optimistically, including the task's
        // source, so listeners see the item return to collected.
        EventBus.getDefault().post(new CellChangeEvent(EventType.COLLECT,
                new CellChangePayload(
                        new CollectPayload(task.itemType, task.itemId, task.scene, task.source, task.extra),
                        null, null, null, null, 30)));
    }
}
