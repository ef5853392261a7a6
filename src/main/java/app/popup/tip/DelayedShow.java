/*
 * Runnable that reports the held tip task as shown, by calling onResult with that task's popup
 * task and true.
 */
package app.popup.tip;

import kotlin.jvm.functions.Function2;

public final class DelayedShow implements Runnable {
    public final TakeLastTip task;
    public final Function2 onResult;

    public DelayedShow(TakeLastTip task, Function2 onResult) {
        this.task = task;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        onResult.invoke(task.popupTask, true);
    }
}
