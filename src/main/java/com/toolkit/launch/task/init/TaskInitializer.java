package com.toolkit.launch.task.init;

import app.core.tasks.BatchCallback;
import app.core.tasks.LiveDataObserver;
import app.core.tasks.MainThreadHandler;
import app.core.tasks.ResultDispatcher;
import app.core.tasks.StartupTaskRegistry;
import app.core.tasks.model.PendingTask;
import app.core.tasks.model.ResultTask;
import app.core.tasks.model.TaskConfig;
import app.util3.CommonUtils;

import com.bytedance.lego.init.generate.FeedShowTaskCollector__main;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Collects the start-up tasks once per process and hands them to the runner that the phases
 * dispatch through. SafeRunner.pool must be set first: the tasks are filtered for its process.
 * The batch of lazy tasks runs late, after the launch phases: when the main screen opens its
 * first phase, or else when the main thread reaches the batch posted here.
 */
public final class TaskInitializer {
    private static boolean pendingTasksRun;

    private TaskInitializer() {
    }

    public static void initTasks() {
        LiveDataObserver.instance.setTasks(StartupTaskRegistry.getOrderedTasks());
        if (StartupTaskRegistry.pendingTasks == null) {
            StartupTaskRegistry.pendingTasks = new ArrayList<>();
            if (StartupTaskRegistry.taskList.isEmpty()) {
                StartupTaskRegistry.taskList.add(new FeedShowTaskCollector__main());
            }
            for (BatchCallback collector : StartupTaskRegistry.taskList) {
                collector.onBatch(StartupTaskRegistry.pendingTasks);
            }
        }
        MainThreadHandler.instance.get().post(TaskInitializer::runPendingTasks);
    }

    /** Runs each handed-on task of this process, on the main thread; the batch runs once. */
    public static void runPendingTasks() {
        if (pendingTasksRun) {
            return;
        }
        pendingTasksRun = true;
        for (PendingTask task : StartupTaskRegistry.pendingTasks) {
            if (CommonUtils.isAllowedByRulesB(task)) {
                ResultDispatcher.instance.deliver(new ResultTask(new TaskConfig(task.name, true, 0f, task.processes,
                        Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), task.className),
                        Collections.emptySet()), true);
            }
        }
    }
}
