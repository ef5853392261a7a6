package com.toolkit.launch.task.init;

import app.core.tasks.LiveDataObserver;
import app.core.tasks.StartupTaskRegistry;

/**
 * Collects the start-up tasks once per process and hands them to the runner that the phases
 * dispatch through. SafeRunner.pool must be set first: the tasks are filtered for its process.
 */
public final class TaskInitializer {

    private TaskInitializer() {
    }

    public static void initTasks() {
        LiveDataObserver.instance.setTasks(StartupTaskRegistry.getOrderedTasks());
    }
}
