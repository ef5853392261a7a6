/*
 * Popup-task starter: when called with a result callback, it takes the newest queued tip, empties
 * the queue, shows that tip and reports the outcome.
 */
package app.popup.tip;

import app.common.result.ExecutorHub;
import app.popup.task.PopupTask;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TakeLastTip extends Lambda implements Function1 {
    public final PopupTask popupTask;

    public TakeLastTip(PopupTask popupTask) {
        super(1);
        this.popupTask = popupTask;
    }

    // Shows only the newest queued tip and drops the others.
    @Override
    public Object invoke(Object p1) {
        Function2 onResult = (Function2) p1;
        List<TipPayload> queue = TipManager.tipQueue;
        TipPayload last = (TipPayload) (queue.isEmpty() ? null : queue.get(queue.size() - 1));
        // The queue is cleared before showing, so older tips are lost even if no activity can host
        // the shown one.
        TipManager.tipQueue.clear();

        if (last == null) {
            // An empty queue reports not shown at once.
            onResult.invoke(this.popupTask, false);
        } else {
            TipManager.INSTANCE.showOnActivity(last);
            // Success is reported 3000 ms later through DelayedShow, not when showTip returns.
            ExecutorHub.INSTANCE.getMainHandler().postDelayed(new DelayedShow(this, onResult), 3000L);
        }
        return Unit.INSTANCE;
    }
}
