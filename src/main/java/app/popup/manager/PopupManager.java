/*
 * Process-wide entry point for popup requests, created once through Companion.getInstance and
 * registered for activity lifecycle callbacks when constructed. enqueue sends a request with a
 * target activity to that activity's own queue and fires a Show event there. A request without one
 * goes to the shared queue and wakes the presenter of the last resumed activity.
 */
package app.popup.manager;

import android.app.Activity;
import android.app.Application;

import java.util.PriorityQueue;
import java.util.WeakHashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopupManager {

    public static PopupManager instance;
    public static final PopupManager.Companion companion = new PopupManager.Companion((DefaultConstructorMarker) null);
    /**
     * Weak keys let a destroyed activity's entry disappear once the activity is collected.
     */
    public final WeakHashMap<Activity, ActivityPopupHolder> controllers = new WeakHashMap<>();
    public final ActivityLifecycleTracker lifecycleCallbacks = new ActivityLifecycleTracker(this);
    public final PriorityQueue<QueuedRequest> queue = new PriorityQueue<>();

    public final boolean enqueue(PopupRequest req) {
        Activity activity = req.activity;
        boolean accepted = true;
        if (activity != null) {
            ActivityPopupHolder holder = this.controllers.get(activity);
            if (holder != null) {
                // At most 64 requests wait per activity; with 64 already queued, a new request is
                // refused.
                if (holder.dispatcher.primaryQueue.size() >= 64) {
                    accepted = false;
                } else {
                    PopupController controller = req.controller;
                    QueuedRequest queued = new QueuedRequest(System.currentTimeMillis(), req, controller);
                    PopupPresenter presenter = holder.presenter;
                    presenter.dispatcher.primaryQueue.offer(queued);
                    presenter.machine.stateMachine.onEvent(StateGraph.Event.Show.INSTANCE);
                }
                return accepted;
            }
            // Activities without a holder get false, such as non-FragmentActivity ones or those
            // created before this manager registered its callbacks.
            return false;
        }
        if (this.queue.size() >= 256) {
            accepted = false;
        } else {
            PopupController controller = req.controller;
            QueuedRequest queued = new QueuedRequest(System.currentTimeMillis(), req, controller);
            this.queue.offer(queued);
            Activity current = this.lifecycleCallbacks.currentActivity.get();
            // With no resumed activity remembered, the request just waits in the shared queue.
            if (current != null) {
                ActivityPopupHolder holder = this.controllers.get(current);
                if (holder != null) {
                    holder.presenter.onActivityReady();
                }
            }
        }
        return accepted;
    }

    public PopupManager(Application app) {
        app.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public final PopupManager getInstance(Application app) {
            PopupManager it = PopupManager.instance;
            if (it != null) {
                return it;
            }
            PopupManager existing;
            // Double-checked: the lock is taken only while instance is null, and later calls
            // ignore their app argument.
            synchronized (this) {
                existing = PopupManager.instance;
                if (existing == null) {
                    return PopupManager.instance = new PopupManager(app);
                }
            }
            return existing;
        }
    }
}
