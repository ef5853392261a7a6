package com.toolkit.launch.task.config;

import android.content.Context;
import android.os.Handler;

import app.core.tasks.model.TaskListener;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Settings of the start-up task runner for this process, set once in the application's
 * attachBaseContext before the tasks are collected: debug tracing, the process the tasks are
 * filtered for, and whether a failing task stops the start.
 */
public final class TaskConfig {
    /** Each task runs inside a trace section named "Task:" and its name. */
    public final boolean debugEnabled;
    public final Context context;
    /** How process flags are matched in a process other than the main one. */
    public final ContainPolicy containPolicy;
    public final ThreadPoolExecutor executor;
    public final Handler mainHandler;
    public final int threadCount;
    public final boolean isMainProcess;
    public final String processName;
    public final long waitTimeoutMs;
    public final boolean verboseEnabled;
    public final int slowTaskThresholdMs;
    /** When false, an exception of a task is printed and thrown on. */
    public final boolean ignoreErrors;
    public final TaskListener listener;

    public TaskConfig(boolean debugEnabled, Context context, ContainPolicy containPolicy, ThreadPoolExecutor executor,
                      Handler mainHandler, int threadCount, boolean isMainProcess, String processName,
                      long waitTimeoutMs, boolean verboseEnabled, int slowTaskThresholdMs, boolean ignoreErrors,
                      TaskListener listener) {
        this.debugEnabled = debugEnabled;
        this.context = context;
        this.containPolicy = containPolicy;
        this.executor = executor;
        this.mainHandler = mainHandler;
        this.threadCount = threadCount;
        this.isMainProcess = isMainProcess;
        this.processName = processName;
        this.waitTimeoutMs = waitTimeoutMs;
        this.verboseEnabled = verboseEnabled;
        this.slowTaskThresholdMs = slowTaskThresholdMs;
        this.ignoreErrors = ignoreErrors;
        this.listener = listener;
    }
}
