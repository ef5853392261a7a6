/*
 * Function0 adapter around one AddBookmarkTask: invoke() just runs rollback() and returns Unit,
 * while AddBookmarkTask calls rollback() directly from both of its failure paths. It reads only
 * the task's fields, and each call repeats the toast, the report and the event.
 */
package app.bookmark.service;

import app.base.BaseApplication;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.EventType;
import f.a.b.j.event.UnCollectPayload;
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
 * Undoes the optimistic collect when adding a bookmark fails: shows an error toast,
 * reports "network_fail" and posts the matching UNCOLLECT event.
 */
public final class AddRollbackAction extends Lambda implements Function0 {

    public final AddBookmarkTask task;

    public AddRollbackAction(AddBookmarkTask task) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.task = task;
    }

    @Override
    public Object invoke() {
        rollback();
        return Unit.INSTANCE;
    }

    public final void rollback() {
        AddBookmarkTask task = this.task;
        StringBuilder sb = new StringBuilder();
        sb.append("post uncollect event, id = ");
        sb.append(task.itemId);
        sb.append(" , type = ");
        sb.append(task.itemType);
        Logger.d("BookmarkService", sb.toString());
        LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, ToastUtils.INSTANCE);
        // The referent may already be cleared; in that case the network_fail report is skipped.
        TrackHandler viewTrack = task.viewRef.get();
        if (viewTrack != null) {
            EventReporter.report(viewTrack, TrackEvent.create("network_fail"));
        }
        // Same UNCOLLECT shape that RemoveBookmarkTask posts, so listeners treat the undo like a
        // user removal; the payload carries no source.
        EventBus.getDefault().post(new CellChangeEvent(EventType.UNCOLLECT,
                new CellChangePayload(null,
                        new UnCollectPayload(task.itemType, task.itemId, task.getScene(), task.extra),
                        null, null, null, 29)));
    }
}
