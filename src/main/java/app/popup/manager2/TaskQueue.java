/*
 * Runs a priority-ordered queue of popup tasks in rounds, driven by the callback it gives
 * PopupStateMachine. A Request opens a round: it starts a fresh iterator over the queue, stores
 * the request name, and starts the first matching task, or posts Reset if none matches. Each task
 * reports back through a completion callback that posts Completed. The handler then records
 * successful tags, may remove the shown task through the same iterator, and posts Advance to
 * resume the scan where it stopped. Reset ends the round by merging pendingTasks into the queue,
 * re-sorting by priority and clearing the round's state.
 */
package app.popup.manager2;

import com.bytedance.common.utility.Logger;

import app.popup.task.PopupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class TaskQueue {
    /**
     * The handler and the completion callback post their follow-up events to this machine; each
     * post is skipped while it is null.
     */
    public PopupStateMachine stateMachine;
    /**
     * Kept in ascending priority after each Reset; one round's iterator walks it.
     */
    public final LinkedList<Task> queue = new LinkedList<>();
    /**
     * Tasks waiting to join the queue at the next Reset.
     */
    public final ArrayList<Task> pendingTasks = new ArrayList<>();
    /**
     * Tags of tasks that succeeded in the current round; cleared on Reset.
     */
    public final ArrayList<String> completedNames = new ArrayList<>();
    public final TaskComparator comparator = new TaskComparator();
    /**
     * Name of the current round's Request; null before the first Request.
     */
    public String pendingName;
    /**
     * Iterator of the current round, shared by findTask and the removal after a success; null
     * between rounds.
     */
    public Iterator<? extends Task> taskIterator;
    /**
     * Task started and not yet reported; cleared when its Completed is handled.
     */
    public Task currentTask;

    // Continues the running iteration and returns the next task that accepts the given request name.
    public final Task findTask(String name) {
        // Null before the first Request or after a Reset, in which case nothing matches and null
        // is returned.
        Iterator<? extends Task> iterator = this.taskIterator;
        if (iterator != null) {
            while (iterator.hasNext()) {
                Task task = iterator.next();
                Collection<String> completed = this.completedNames;
                PopupTask popupTask = (PopupTask) task;
                Set<String> events = popupTask.triggerEvents;
                boolean matches = false;
                // A null trigger set accepts every name; otherwise the name must be listed, e.g.
                // the default set {resume, start} matches "resume" but not "pause".
                if (events == null || events.contains(name)) {
                    // Once a task has succeeded this round, only tasks with ignoreQueue can still
                    // match, so normally at most one popup shows per round.
                    if (completed.isEmpty() || popupTask.ignoreQueue) {
                        Function1 filter = popupTask.filter;
                        Boolean accepted;
                        // The filter has the final say; a missing filter, or one returning null,
                        // counts as acceptance.
                        if (filter != null && (accepted = (Boolean) filter.invoke(name)) != null) {
                            matches = accepted;
                        } else {
                            matches = true;
                        }
                    }
                }
                if (matches) {
                    return task;
                }
            }
        }
        return null;
    }

    public final void startTask(final Task task) {
        // Set before the starter runs, so a completion reported synchronously from inside the
        // starter is already recognised as current.
        this.currentTask = task;
        Logger.d("PopupManagerStateMachine", ((PopupTask) task).tag + " start");

        // Reports the end of a task; only the current task moves the state machine on.
        final class CompletionCallback extends Lambda implements Function2 {
            CompletionCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object finishedTask, Object successFlag) {
                Task finished = (Task) finishedTask;
                boolean success = (Boolean) successFlag;
                Logger.d("PopupManagerStateMachine", ((PopupTask) task).tag + " end");
                // A report for a task that is no longer current is only logged; because
                // currentTask is cleared on Completed, a second report from the same task is
                // ignored as well.
                if (Intrinsics.areEqual(finished, TaskQueue.this.currentTask)) {
                    PopupStateMachine machine = TaskQueue.this.stateMachine;
                    if (machine != null) {
                        // From Idle this moves the machine to Created, and the handler then
                        // records the result and posts Advance.
                        machine.postEvent(new PopupStateMachine.PopupEvent.Completed(finished, success));
                    }
                } else {
                    Logger.d("PopupManagerStateMachine", "complete not match");
                }
                return Unit.INSTANCE;
            }
        }

        CompletionCallback onResult = new CompletionCallback();
        PopupTask popupTask = (PopupTask) task;
        Function1 starter = popupTask.starter;
        // With no starter, or a starter returning null, the task counts as finished at once with
        // success true; otherwise the task stays current until it calls onResult.
        if (starter == null || starter.invoke(onResult) == null) {
            // Passes the task itself, which equals currentTask, so this completion is accepted.
            onResult.invoke(popupTask, true);
        }
    }

    public TaskQueue() {
        // Drives the queue on every state change of the popup state machine.
        final class TransitionHandler extends Lambda implements Function3 {
            TransitionHandler() {
                super(3);
            }

            @Override
            public Object invoke(Object eventArg, Object fromState, Object toState) {
                PopupStateMachine.PopupEvent event = (PopupStateMachine.PopupEvent) eventArg;
                if (event instanceof PopupStateMachine.PopupEvent.Request) {
                    // A Request starts a new round from the head of the queue, discarding any
                    // iterator left from an earlier round.
                    TaskQueue.this.taskIterator = TaskQueue.this.queue.iterator();
                    // Kept for the Advance steps of this round, which go on matching against the
                    // same name.
                    TaskQueue.this.pendingName = ((PopupStateMachine.PopupEvent.Request) event).name;
                    String name = TaskQueue.this.pendingName;
                    if (name == null) {
                        Intrinsics.throwNpe();
                    }

                    // No match ends the round at once through Reset (Idle back to Showing); a
                    // match starts that task and the machine waits in Idle for Completed.
                    Task next = TaskQueue.this.findTask(name);
                    if (next == null) {
                        PopupStateMachine machine = TaskQueue.this.stateMachine;
                        if (machine != null) {
                            machine.postEvent(new PopupStateMachine.PopupEvent.Reset());
                        }
                    } else {
                        TaskQueue.this.startTask(next);
                    }
                } else if (event instanceof PopupStateMachine.PopupEvent.Advance) {
                    // Advance reuses the round's name and iterator, so the scan resumes after the
                    // task that just finished.
                    String name = TaskQueue.this.pendingName;
                    if (name == null) {
                        Intrinsics.throwNpe();
                    }

                    Task next = TaskQueue.this.findTask(name);
                    if (next == null) {
                        PopupStateMachine machine = TaskQueue.this.stateMachine;
                        if (machine != null) {
                            machine.postEvent(new PopupStateMachine.PopupEvent.Reset());
                        }
                    } else {
                        TaskQueue.this.startTask(next);
                    }
                } else if (event instanceof PopupStateMachine.PopupEvent.Completed) {
                    // Cleared so that a later report from the finished task no longer matches.
                    TaskQueue.this.currentTask = null;
                    PopupStateMachine.PopupEvent.Completed completed = (PopupStateMachine.PopupEvent.Completed) event;
                    if (completed.success) {
                        // The tag joins completedNames, which from now on limits this round to
                        // ignoreQueue tasks in findTask.
                        TaskQueue.this.completedNames.add(((PopupTask) completed.getTask()).tag);
                        // Without keepAfterShow the task is removed through the round iterator,
                        // whose last returned element is the task just shown, so it is not offered
                        // again in later rounds.
                        if (!((PopupTask) completed.getTask()).keepAfterShow) {
                            Iterator<? extends Task> iterator = TaskQueue.this.taskIterator;
                            if (iterator != null) {
                                iterator.remove();
                            }
                        }
                    }

                    PopupStateMachine machine = TaskQueue.this.stateMachine;
                    if (machine != null) {
                        // Advance is posted whether or not the task succeeded, so a failure simply
                        // moves the scan on.
                        machine.postEvent(new PopupStateMachine.PopupEvent.Advance());
                    }
                } else if (event instanceof PopupStateMachine.PopupEvent.Reset) {
                    ArrayList<Task> pending = TaskQueue.this.pendingTasks;
                    if (!pending.isEmpty()) {
                        // Pending tasks are merged only at the end of a round, just before the
                        // round's iterator is dropped.
                        TaskQueue.this.queue.addAll(pending);
                        // Re-sorted by ascending priority after each merge, e.g. queued priorities
                        // 1 and 5 plus a pending 3 give 1, 3, 5.
                        CollectionsKt.sortWith(TaskQueue.this.queue, TaskQueue.this.comparator);
                        pending.clear();
                    }

                    // Clears the round's state, so the next Request starts with no completed tags
                    // and no iterator.
                    TaskQueue.this.completedNames.clear();
                    TaskQueue.this.taskIterator = null;
                }
                return Unit.INSTANCE;
            }
        }

        // Every state change of this machine runs the handler above, which keeps the queue moving
        // through its rounds.
        this.stateMachine = new PopupStateMachine(new TransitionHandler());
    }
}
