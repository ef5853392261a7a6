package com.bytedance.lego.init.generate;

import app.core.tasks.BatchCallback;
import app.core.tasks.SafeRunner;
import app.core.tasks.StartupTaskRegistry;
import app.core.tasks.TaskCallback;
import app.core.tasks.model.PendingTask;
import app.core.tasks.model.ResultTask;
import app.core.tasks.model.TaskConfig;

import com.toolkit.launch.task.config.ContainPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

/**
 * Collector of the main module's start-up tasks: registers them in StartupTaskRegistry, keeps
 * those that run in this process, and adds them to the list so that each comes after every name
 * it waits for (of the ready ones, the heaviest first). It also hands on the main process's tasks
 * that run late, after the launch phases: the app-info load and the lazy tasks.
 */
public final class FeedShowTaskCollector__main implements TaskCallback, BatchCallback {

    @Override
    public void onBatch(List<PendingTask> list) {
        for (String name : new String[] {"InitLoadAppInfoTask", "InitPushSDKDeferredTask", "InitMsgTask",
                "InitPraiseTask", "InitBrightnessTask", "InitJsBridgeRequestAuthTask", "InitScreenshotTask",
                "InitVideoshopTask", "InitWsTask"}) {
            list.add(new PendingTask(name, Collections.singletonList("main"), "com.fenrozo.business.main.init." + name));
        }
    }

    @Override
    public void onTasks(List<ResultTask> list) {
        StartupTaskRegistry.registerTasks();
        Map<String, TaskConfig> configs = new HashMap<>();
        for (TaskConfig config : StartupTaskRegistry.taskMap.values()) {
            if (runsInThisProcess(config.processes)) {
                configs.put(config.name, config);
            }
        }
        // A name waits for its starts and ends, and for every name that requires it to come first.
        Map<String, Set<String>> dependencies = new HashMap<>();
        for (TaskConfig config : configs.values()) {
            Set<String> names = new HashSet<>(config.starts);
            names.addAll(config.ends);
            names.retainAll(configs.keySet());
            dependencies.put(config.name, names);
        }
        for (TaskConfig config : configs.values()) {
            for (String next : config.requires) {
                if (dependencies.containsKey(next)) {
                    dependencies.get(next).add(config.name);
                }
            }
        }
        Set<String> added = new HashSet<>();
        while (added.size() < configs.size()) {
            TaskConfig best = null;
            for (TaskConfig config : configs.values()) {
                if (!added.contains(config.name) && added.containsAll(dependencies.get(config.name))
                        && (best == null || config.weight > best.weight
                        || (config.weight == best.weight && config.name.compareTo(best.name) < 0))) {
                    best = config;
                }
            }
            if (best == null) {
                throw new IllegalStateException("Start-up tasks wait for each other in a cycle");
            }
            added.add(best.name);
            list.add(new ResultTask(best, dependencies.get(best.name)));
        }
    }

    /** The rules of the registry's process flags: "all", this process's name, "main", "nonmain". */
    private static boolean runsInThisProcess(List<String> processes) {
        com.toolkit.launch.task.config.TaskConfig pool = SafeRunner.pool;
        if (processes.contains("all") || processes.contains(pool.processName)) {
            return true;
        }
        if (pool.isMainProcess) {
            return processes.contains("main");
        }
        if (processes.contains("nonmain")) {
            return true;
        }
        if (pool.processName == null) {
            return false;
        }
        for (String flag : processes) {
            if (pool.containPolicy == ContainPolicy.ENDWITH && StringsKt.endsWith(pool.processName, flag, true)) {
                return true;
            }
            if (pool.containPolicy == ContainPolicy.CONTAIN && StringsKt.contains(pool.processName, flag, true)) {
                return true;
            }
        }
        return false;
    }
}
