/*
 * Drives one activity's popup state machine. Lifecycle and manager calls become Show, Start, Hide
 * and Timeout events, and the machine's state changes come back through onStateChanged. Entering
 * Shown schedules a Dismiss event one second later, and leaving Shown cancels it. TimeoutTask and
 * DismissCheck are armed by PopupDispatcher.show, end a popup by sending Timeout, and run on a
 * main-looper Handler.
 */
package app.popup.manager;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import app.ui.dialog.UpdateDialogHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PopupPresenter implements PopupListener, StateChangeListener {

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public final PopupDispatcher dispatcher;
    public final Handler handler;
    public final StateGraph machine;
    /**
     * The request the dispatcher last showed; the tasks compare against it so they do nothing once
     * another request, or none, is current.
     */
    public Queueable currentRequest;
    public DismissCheck dismissCheckTask;
    public TimeoutTask timeoutTask;
    public final Runnable dismissRunnable;

    public final void onActivityReady() {
        StateGraph.Event.Show event = StateGraph.Event.Show.INSTANCE;
        machine.stateMachine.onEvent(event);
    }

    public final void onPaused() {
        StateGraph.Event.Hide event = StateGraph.Event.Hide.INSTANCE;
        machine.stateMachine.onEvent(event);
    }

    public final void onResumed() {
        StateGraph.Event.Start event = StateGraph.Event.Start.INSTANCE;
        machine.stateMachine.onEvent(event);
    }

    /**
     * The request argument is not read; every call sends the same Timeout event.
     */
    public final void dismiss(Queueable request) {
        StateGraph.Event.Timeout event = StateGraph.Event.Timeout.INSTANCE;
        machine.stateMachine.onEvent(event);
    }

    @Override
    public void onStateChanged(Object from, Object to) {
        StateGraph.State toS = (StateGraph.State) to;
        StateGraph.State fromS = (StateGraph.State) from;
        if (Intrinsics.areEqual(toS, StateGraph.State.Shown.INSTANCE)) {
            // Removing first keeps at most one dismissRunnable pending when Shown is entered
            // again.
            this.handler.removeCallbacks(this.dismissRunnable);
            this.handler.postDelayed(this.dismissRunnable, 1000L);
        } else if (Intrinsics.areEqual(fromS, StateGraph.State.Shown.INSTANCE)) {
            this.handler.removeCallbacks(this.dismissRunnable);
        }
    }

    public final void cancelPendingCallbacks() {
        DismissCheck dismissCheck = this.dismissCheckTask;
        if (dismissCheck != null) {
            this.handler.removeCallbacks(dismissCheck);
        }
        this.dismissCheckTask = null;
        TimeoutTask timeoutTask = this.timeoutTask;
        if (timeoutTask != null) {
            this.handler.removeCallbacks(timeoutTask);
        }
        this.timeoutTask = null;
    }

    public PopupPresenter(PopupDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.handler = new Handler(Looper.getMainLooper());
        // The registrations below connect both directions: the machine reports state changes here,
        // and the dispatcher's show and dismissCurrent reach this presenter through its listeners
        // list.
        this.machine = new StateGraph(this.dispatcher);
        this.dismissRunnable = new Runnable() {
            @Override
            public final void run() {
                PopupPresenter.this.machine.stateMachine.onEvent(StateGraph.Event.Dismiss.INSTANCE);
            }
        };
        this.machine.stateMachine.addListener(this);
        this.dispatcher.listeners.add(this);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public final void log(String message) {}
    }

    public final class TimeoutTask implements Runnable {

        public final QueuedRequest request;

        @Override
        public void run() {
            // Removes any other posting of this same task before acting.
            handler.removeCallbacks(this);
            // Uses equality, not identity, so an equal QueuedRequest also counts as current.
            if (!Intrinsics.areEqual(currentRequest, this.request)) {
                return;
            }
            companion.log("request timeout! close it");
            dismiss(this.request);
        }

        public TimeoutTask(QueuedRequest request) {
            this.request = request;
        }
    }

    public final class DismissCheck implements Runnable {

        public final Queueable request;

        @Override
        public void run() {
            handler.removeCallbacks(this);
            Queueable request = this.request;
            // An identity check, unlike the one in TimeoutTask.
            if (request != currentRequest) {
                return;
            }
            QueuedRequest queued = (QueuedRequest) request;
            Dialog dialog = ((UpdateDialogHandler) queued.controller).dialog;
            // A null dialog counts as not showing. If the dialog is still up at a check, the task
            // reposts itself for another 500 ms; once it is closed, Timeout is sent.
            boolean isShowing = dialog != null ? dialog.isShowing() : false;
            if (isShowing) {
                companion.log("request still showing");
                handler.postDelayed(this, 500L);
            } else {
                companion.log("request is not showing , close it");
                dismiss(this.request);
            }
        }

        public DismissCheck(Queueable request) {
            this.request = request;
        }
    }
}
