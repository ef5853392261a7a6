package app.lib.startup.task.base;

/**
 * Base class of the start-up tasks under com.fenrozo.business.main.init: each one is a start-up
 * task the task runner creates by class name and runs.
 */
public abstract class Task implements app.core.tasks.Task {
}
