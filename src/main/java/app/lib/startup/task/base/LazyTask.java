package app.lib.startup.task.base;

import app.core.tasks.Task;

/**
 * A start-up task that is not needed for the first screen: the start-up runner runs it late,
 * after the launch phases, instead of on the launch path.
 */
public abstract class LazyTask implements Task {
}
