package app.core.tasks;

import app.core.tasks.model.ResultTask;

import com.toolkit.launch.task.init.TaskInitializer;
import com.toolkit.launch.task.type.TaskType;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs the collected start-up tasks phase by phase, each after the names it waits for. A phase is
 * dispatched twice: first with false, which opens the phase and runs every ready task that need
 * not run on the main thread; then with true, which runs everything that the phase's end marker
 * waits for, in order, and closes the phase. Tasks run on the dispatching thread.
 */
public final class LiveDataObserver {
    public static final LiveDataObserver instance = new LiveDataObserver();

    /** The collected tasks and markers by name, in the order they were collected. */
    public final Map<String, ResultTask> tasksByName = new LinkedHashMap<>();

    public final synchronized void setTasks(List<ResultTask> tasks) {
        this.tasksByName.clear();
        for (ResultTask task : tasks) {
            this.tasksByName.put(task.name, task);
        }
    }

    public final synchronized void dispatch(TaskType type, boolean mainThread) {
        ResultTask start = this.tasksByName.get(type.getStartMarker());
        if (!mainThread) {
            boolean progress = true;
            while (progress) {
                progress = false;
                for (ResultTask task : this.tasksByName.values()) {
                    if (task.done || !isReady(task)) {
                        continue;
                    }
                    if (task == start) {
                        ResultDispatcher.instance.deliver(task, false);
                        progress = true;
                    } else if (!task.marker && !task.mainThread) {
                        new PreloadRunnable(task).run();
                        progress = true;
                    }
                }
            }
            return;
        }
        ResultTask end = this.tasksByName.get(type.getEndMarker());
        if (end == null) {
            return;
        }
        Set<String> needed = collectWaitedFor(end);
        boolean progress = true;
        while (progress && !end.done) {
            progress = false;
            for (ResultTask task : this.tasksByName.values()) {
                if (!task.done && needed.contains(task.name) && isReady(task)) {
                    new DeliverRunnable(task).run();
                    progress = true;
                }
            }
        }
        // The launch phases end where the main screen's begin: the batch handed on at start-up
        // (the app-info load, which makes the popup manager, and the lazy tasks) runs here,
        // before that screen is built.
        if (type == TaskType.MAIN_ONCREATE2SUPER) {
            TaskInitializer.runPendingTasks();
        }
    }

    private boolean isReady(ResultTask task) {
        for (String name : task.dependencies) {
            ResultTask dependency = this.tasksByName.get(name);
            if (dependency != null && !dependency.done) {
                return false;
            }
        }
        return true;
    }

    /** The task itself and every name it waits for, directly or through others. */
    private Set<String> collectWaitedFor(ResultTask last) {
        Set<String> names = new HashSet<>();
        Deque<ResultTask> queue = new ArrayDeque<>(Collections.singleton(last));
        while (!queue.isEmpty()) {
            ResultTask task = queue.poll();
            if (names.add(task.name)) {
                for (String name : task.dependencies) {
                    ResultTask dependency = this.tasksByName.get(name);
                    if (dependency != null) {
                        queue.add(dependency);
                    }
                }
            }
        }
        return names;
    }
}
