/*
 * Holds the one static tip queue and ties it to the popup task manager. enqueue registers a task
 * that listens for "top_tip". showDelayed later adds a tip and dispatches that event, and the
 * task's TakeLastTip starter then shows the newest tip on the top activity.
 */
package app.popup.tip;

import app.common.result.ExecutorHub;
import app.popup.task.PopupTask;
import app.util.ActivityTracker;
import kotlin.collections.CollectionsKt;

import com.fenrozo.common.popqueue.PopTaskManager;

import java.util.ArrayList;
import java.util.List;

public final class TipManager {
    public static final TipManager INSTANCE;
    public static final List<TipPayload> tipQueue;

    static {
        TipManager tipManager = new TipManager();
        INSTANCE = tipManager;
        tipQueue = new ArrayList<>();
    }

    public final void enqueue() {
        PopupTask popupTask = new PopupTask(100);
        popupTask.triggerEvents = CollectionsKt.toSet(CollectionsKt.listOf(new String[]{"top_tip"}));
        popupTask.keepAfterShow = true;
        popupTask.ignoreQueue = true;
        popupTask.starter = new TakeLastTip(popupTask);
        PopTaskManager.INSTANCE.addTask(popupTask, null);
    }

    public final void showDelayed(TipPayload tipPayload) {
        ExecutorHub.INSTANCE.getMainHandler().postDelayed(new ShowTipRunnable(tipPayload), 3000L);
    }

    public final void showOnActivity(TipPayload tipPayload) {
        Object top = ActivityTracker.getTopActivity();
        // If there is no top activity, or it is not a TipHost, the tip is silently not shown.
        if (!(top instanceof TipHost)) {
            top = null;
        }
        TipHost host = (TipHost) top;
        if (host != null) {
            host.showTip(tipPayload);
        }
    }
}
