/*
 * Adds one tip to the shared tip queue, then dispatches the "top_tip" result so the waiting tip
 * task can start.
 */
package app.popup.tip;

import com.fenrozo.common.popqueue.PopTaskManager;

public final class ShowTipRunnable implements Runnable {
    public final TipPayload payload;

    public ShowTipRunnable(TipPayload payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        TipManager.tipQueue.add(this.payload);
        PopTaskManager.INSTANCE.dispatchTaskResult("top_tip", null);
    }
}
