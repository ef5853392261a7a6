package com.fenrozo.common.popqueue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.popup.manager2.PopupStateMachine;
import app.popup.manager2.Task;
import app.popup.manager2.TaskQueue;
import app.popup.task.PopupTask;

import java.util.Collections;

import kotlin.collections.CollectionsKt;

/**
 * The app's popup queue: pages add popup tasks and later dispatch a request name ("resume",
 * "start", "top_tip"...); the {@link TaskQueue} then shows, one after another in priority order,
 * the tasks that accept that name. A task added with a lifecycle leaves the queue when that
 * lifecycle is destroyed. Main thread only.
 */
public final class PopTaskManager {

    public static final PopTaskManager INSTANCE = new PopTaskManager();

    public final TaskQueue taskQueue = new TaskQueue();

    private PopTaskManager() {
    }

    /** Queues the task; during a round it waits and joins the queue when the round ends. */
    public final void addTask(final Task task, Lifecycle lifecycle) {
        if (taskQueue.taskIterator == null) {
            taskQueue.queue.add(task);
            CollectionsKt.sortWith(taskQueue.queue, taskQueue.comparator);
        } else {
            taskQueue.pendingTasks.add(task);
        }
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        removeTask(task);
                    }
                }
            });
        }
    }

    public final void removeTask(Task task) {
        taskQueue.pendingTasks.remove(task);
        if (taskQueue.taskIterator == null) {
            taskQueue.queue.remove(task);
        } else if (task instanceof PopupTask) {
            // Mid-round the queue must not change under the iterator: the task is only kept
            // from showing again.
            ((PopupTask) task).keepAfterShow = false;
            ((PopupTask) task).triggerEvents = Collections.emptySet();
        }
    }

    /**
     * Starts a round for the request name, unless the page the request comes from is not at least
     * started or a round is already running.
     */
    public final void dispatchTaskResult(String name, Lifecycle lifecycle) {
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        PopupStateMachine machine = taskQueue.stateMachine;
        if (machine != null && machine.currentState == PopupStateMachine.PopupState.Showing.INSTANCE) {
            machine.postEvent(new PopupStateMachine.PopupEvent.Request(name));
        }
    }
}
