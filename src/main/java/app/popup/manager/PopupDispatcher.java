/*
 * Chooses and shows popups for one activity from two priority queues: its own primary queue and a
 * secondary queue shared through PopupManager. dispatchNext peeks at both heads, takes the one
 * that ranks first, removes it and passes it to show. show displays the popup and arms each
 * presenter's dismiss check and optional timeout; dismissCurrent closes the shown popup and
 * disarms them.
 */
package app.popup.manager;


import app.ui.dialog.UpdateDialogHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import androidx.fragment.app.FragmentActivity;

public final class PopupDispatcher {

    public final FragmentActivity activity;
    public QueuedRequest current;
    public final PriorityQueue<QueuedRequest> primaryQueue;
    public PriorityQueue<QueuedRequest> secondaryQueue;

    /**
     * Peeks without removing and calls prepare on the head, so both heads get prepared even though
     * dispatchNext shows only one; a null or empty queue gives null.
     */
    public final QueuedRequest pollNext(PriorityQueue<QueuedRequest> queue) {
        QueuedRequest req = null;
        if (queue != null && !queue.isEmpty()) {
            req = queue.peek();
            UpdateDialogHandler updateDialogHandler = (UpdateDialogHandler) req.controller;
            updateDialogHandler.prepare();
        }

        return req;
    }

    public final void show(QueuedRequest req) {
        UpdateDialogHandler updateDialogHandler = (UpdateDialogHandler) req.controller;
        updateDialogHandler.show(this.activity);
        this.current = req;

        // The cast holds because only PopupPresenter's constructor adds to listeners.
        for (PopupPresenter listener : (List<PopupPresenter>) (List) this.listeners) {
            // Cancelling first keeps tasks armed for a previous request from firing against the
            // new one.
            listener.cancelPendingCallbacks();
            listener.currentRequest = req;

            listener.dismissCheckTask = listener.new DismissCheck(req);

            listener.handler.postDelayed(listener.dismissCheckTask, 500L);
            long timeOut = req.request.timeout;
            // A zero or negative timeout arms no timer; for example, 3000 posts a TimeoutTask 3 s
            // later, while the 500 ms dismiss check runs in every case.
            if (timeOut > 0L) {
                listener.timeoutTask = listener.new TimeoutTask(req);

                listener.handler.postDelayed(listener.timeoutTask, timeOut);
            }
        }
    }

    public final void dismissCurrent() {
        QueuedRequest crt = this.current;
        if (crt != null) {
            UpdateDialogHandler updateDialog = (UpdateDialogHandler) crt.controller;
            if (updateDialog.dialog != null && updateDialog.dialog.isShowing())
                updateDialog.dismiss();
            // Cleared even when the dialog was already gone, so the next dispatch starts with
            // nothing current.
            this.current = null;

            for (PopupPresenter listener : (List<PopupPresenter>) (List) this.listeners) {
                listener.cancelPendingCallbacks();
                listener.currentRequest = null;
            }
        }
    }

    // Shows the head of whichever queue ranks first; returns false when both are empty.
    public final boolean dispatchNext() {
        QueuedRequest primaryReq = this.pollNext(this.primaryQueue);
        QueuedRequest secondaryReq = this.pollNext(this.secondaryQueue);
        if (primaryReq == null && secondaryReq == null) {
            return false;
        }
        if (primaryReq == null && secondaryReq != null) {
            PriorityQueue<QueuedRequest> secondary = this.secondaryQueue;
            if (secondary != null) {
                secondary.remove(secondaryReq);
            }
            this.show(secondaryReq);
            return true;
        }
        if (primaryReq != null && secondaryReq == null) {
            this.primaryQueue.remove(primaryReq);
            this.show(primaryReq);
            return true;
        }
        if (primaryReq == null || secondaryReq == null) {
            throw new IllegalStateException("can not reach here");
        }
        // Ties go to the primary queue. For example, a primary head of Common at 100 ms against a
        // secondary head of Important at 200 ms gives a positive result, so the secondary request
        // is shown.
        if (primaryReq.compareTo(secondaryReq) <= 0) {
            this.primaryQueue.remove(primaryReq);
            this.show(primaryReq);
        } else {
            PriorityQueue<QueuedRequest> secondary = this.secondaryQueue;
            if (secondary != null) {
                secondary.remove(secondaryReq);
            }
            this.show(secondaryReq);
        }
        return true;
    }

    public PopupDispatcher(FragmentActivity activity) {
        this.activity = activity;
        this.listeners = new ArrayList<>();
        this.primaryQueue = new PriorityQueue<>();
    }

    public final List<PopupListener> listeners;
}
