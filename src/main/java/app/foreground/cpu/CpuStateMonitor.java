/*
 * Decides whether the app counts as foreground across all of its processes and starts CPU
 * sampling. Each process stores a SharedPreferences entry keyed by its process name with the value
 * "pid,flag". isAppInForeground combines these flags with the current process's cgroup scheduling
 * group. cleanupStalePids removes entries whose pid is gone or now belongs to another process.
 * applyConfig starts sampling once, and sets up the pid caches once when upload is enabled. prefs
 * and settings are dereferenced without checks, so they must be assigned before either query
 * method runs.
 */
package app.foreground.cpu;

import android.content.SharedPreferences;
import android.os.Process;

import app.api.lifecycle.ActivityLifeService;
import app.core.thread.TaskScheduler;
import app.core.thread.ThreadType;
import app.foreground.ProcessImportance;
import app.cpu.config.CpuConfig;
import app.lifecycle.ActivityLifeServiceImpl;
import app.process.ProcessUtils;
import app.monitor.report.ApmConfig;
import app.sampler.api.MonitorConfig;
import app.sampler.impl.MonitorConfigImpl;
import app.util3.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 进程前后台状态监控，并负责启动 CPU 采样
 */
public class CpuStateMonitor {

    /**
     * Holder idiom: the singleton is built on first access to INSTANCE, which SamplingTask reads
     * on every run; the constructor ignores its argument, so null is harmless.
     */
    public static final class InstanceHolder {
        public static final CpuStateMonitor INSTANCE =
                new CpuStateMonitor(null);
    }

    public MonitorConfig cpuSource;
    public PidCache pidCache;
    public CpuSampler sampler;
    public SharedPreferences prefs;
    public AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * isAppInForeground casts this to ActivityLifeServiceImpl, so any other implementation fails
     * there with a ClassCastException.
     */
    public ActivityLifeService settings;

    {
        // The instance initializer runs before the constructor body, so cpuSource is already set,
        // or left null if creation threw, when PidCache and CpuSampler receive it.
        try {
            cpuSource = new MonitorConfigImpl();
        } catch (Throwable ignored) {
        }
    }

    public CpuStateMonitor(CleanupTask cleanupTask) {

        pidCache = new PidCache(cpuSource);
        sampler = new CpuSampler(pidCache, cpuSource);

    }


    /**
     * 应用配置并启动采样
     */
    public void applyConfig(
            CpuConfig config) {
        // A null config returns early, so pending tasks are not flushed either.
        if (config == null) {
            return;
        }

        // 提交所有待处理任务
        PendingTaskQueue.flushPending();

        String message = "config: " + config;

        // 仅首次调用时启动采样任务
        if (sampler.started.compareAndSet(false, true)) {
            // The config is stored before scheduling because SamplingTask reads sampler.config on
            // every run, starting after its 30 s delay.
            sampler.config = config;
            // Runs every 30 s, but SamplingTask collects only once the foreground or background
            // interval has elapsed, so actual sampling may be sparser.
            sampler.samplingTask = new SamplingTask(sampler, 30000L, 30000L);
            if (sampler.samplingTask != null) {
                TaskScheduler.get(ThreadType.LIGHT_WEIGHT).schedule(sampler.samplingTask);
            }
            // Assumes cpuSource is a MonitorConfigImpl; a failing start, or a null source, is
            // swallowed.
            MonitorConfigImpl source = (MonitorConfigImpl) sampler.cpuSource;
            try {
                source.start();
            } catch (Throwable ignored) {
            }
        }

        // 开启上传时初始化 PidCache
        if (config.mEnableUpload) {
            // compareAndSet makes later applyConfig calls leave the caches and pidCache.config
            // untouched, just as sampler.config keeps its first value.
            if (pidCache.started.compareAndSet(false, true)) {
                pidCache.processCache = new HashMap<>();
                pidCache.threadCache = new HashMap<>();
                pidCache.statCache = new HashMap<>();
                pidCache.config = config;
            }
        }
    }

    public void reset() {
    }

    public boolean isAppInForeground() {
        // Fast path: when this process's own lifecycle says front, it refreshes its "pid,true"
        // entry and answers true without reading other processes or cgroups.
        boolean temp = ((ActivityLifeServiceImpl) settings).isValidFront;
        if (temp) {
            prefs.edit()
                    .putString(ProcessUtils.getProcessName(ApmConfig.context),
                            Process.myPid() + "," + ((ActivityLifeServiceImpl) settings).isValidFront)
                    .apply();
            return true;
        }

        // 读取各进程记录的前后台标识，任意一个为 true 则认为是前台
        boolean isForeground = false;
        // Otherwise, any process whose stored value has "true" as its second field makes the app
        // foreground; e.g. "1234,false" splits to ["1234","false"] and does not count. Non-string
        // or comma-less values throw and are skipped.
        Map<String, ?> values = prefs.getAll();
        if (values != null) {
            Iterator<? extends Map.Entry<String, ?>>
                    iterator = values.entrySet().iterator();
            while (iterator.hasNext()) {
                try {
                    String value = (String) iterator.next().getValue();
                    if (value.split(",")[1].equals("true")) {
                        isForeground = true;
                        break;
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        ProcessImportance importance = ProcessImportance.UNKNOWN;
        try {
            /*
             * 读取当前进程的 cgroup 文件：优先根据 cpuset 行判断调度组，
             * 没有 cpuset 行时再根据 cpu 行判断，读取失败时视为未知。
             */
            File cgroupFile = new File("/proc/" + Process.myPid() + "/cgroup");
            BufferedReader reader =
                    new BufferedReader(new FileReader(cgroupFile.getPath()), 100);

            String cpusetLine = "";
            String cpuLine = "";
            String line;
            // 读到 cpuset 行为止，同时记录 cpu 行
            while ((line = reader.readLine()) != null) {
                // The loop stops at the first cpuset line, so a cpu line appearing after it is
                // never recorded, and cpuset always wins over cpu.
                if (line.contains(":cpuset:")) {
                    cpusetLine = line;
                    break;
                } else if (line.contains(":cpu:")) {
                    cpuLine = line;
                }
            }
            reader.close();

            // If the file has neither line, the result is UNKNOWN, and only the stored flags
            // decide.
            if (cpuLine.isEmpty() && cpusetLine.isEmpty()) {
                importance = ProcessImportance.UNKNOWN;
            } else {
                boolean cpusetIsEmpty = cpusetLine.isEmpty();
                if (!cpusetIsEmpty) {
                    // E.g. "4:cpuset:/top-app" gives TOP_APP; the cpuset root "/" is treated as
                    // background.
                    if (cpusetLine.endsWith("/top-app")) {
                        importance = ProcessImportance.TOP_APP;
                    } else if (cpusetLine.endsWith("/foreground")) {
                        importance = ProcessImportance.FOREGROUND;
                    } else if (cpusetLine.endsWith("/background")
                            || cpusetLine.endsWith("/")) {
                        importance = ProcessImportance.BACKGROUND;
                    } else {
                        importance = ProcessImportance.UNKNOWN;
                    }
                } else if (!cpuLine.isEmpty()) {
                    // Under the cpu controller the root "/" means foreground, the opposite of the
                    // cpuset rule above.
                    if (cpuLine.endsWith("/")) {
                        importance = ProcessImportance.FOREGROUND;
                    } else if (cpuLine.endsWith("/bg_non_interactive")
                            || cpuLine.endsWith("/background")) {
                        importance = ProcessImportance.BACKGROUND;
                    } else {
                        importance = ProcessImportance.UNKNOWN;
                    }
                } else {
                    importance = ProcessImportance.UNKNOWN;
                }
            }
        } catch (Throwable ignored) {
        }

        // Any read failure leaves importance UNKNOWN, so the answer then depends only on the
        // flags.
        return isForeground || ((ActivityLifeServiceImpl) settings).isValidFront
                || importance == ProcessImportance.TOP_APP
                || importance == ProcessImportance.FOREGROUND;
    }

    /**
     * 主动回收进程列表
     */
    public void cleanupStalePids() {
        // 回收 pid 列表
        Map<String, ?> values = prefs.getAll();
        if (values != null) {
            Iterator<? extends Map.Entry<String, ?>>
                    iterator = values.entrySet().iterator();
            while (iterator.hasNext()) {
                try {
                    Map.Entry<String, ?> entry = iterator.next();
                    String key = entry.getKey();
                    String value = (String) entry.getValue();

                    // The pid is the first field of the stored "pid,flag" value.
                    String processId = value.split(",")[0];

                    File file = new File(String.format("/proc/%s/stat", processId));
                    BufferedReader reader = null;
                    String line = "";
                    // If the stat file cannot be opened, for example because the process has
                    // exited, line stays empty and the entry is removed below.
                    try {
                        reader = new BufferedReader(new FileReader(file.getPath()), 100);
                        line = reader.readLine();
                    } catch (Throwable ignored) {
                    } finally {
                        if (reader != null) {
                            reader.close();
                        }
                    }

                    if (line.isEmpty()) {
                        prefs.edit().remove(key).apply();
                    } else {
                        // The stat line's second field is the command name in parentheses, e.g.
                        // "1234 (com.app:push) S ..." gives "(com.app:push)", which is then
                        // stripped to "com.app:push".
                        String name = line.split(" ")[1];
                        name = name.substring(1, name.length() - 1);
                        // A name that does not end the key means the pid was reused by a different
                        // process, so the entry is stale.
                        if (!key.endsWith(name)) {
                            prefs.edit().remove(key).apply();
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

}
