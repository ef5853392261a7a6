/*
 * Finds which threads of this process were busy during a one-second window. onEnter records each
 * thread's CPU time from /proc and posts finish on the controller's detection thread. finish takes
 * a second sample, compares each thread's gain against the elapsed wall time, logs the busy
 * threads and hands control to the cool down. onExit removes a pending finish, so a state left
 * early makes no report.
 */
package app.cpu.detect.state;

import android.os.Process;
import android.os.SystemClock;

import app.cpu.config.CpuExceptionConfig;
import app.cpu.detect.BaseDetectState;
import app.cpu.detect.DetectController;
import app.cpu.detect.DetectState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Entered after the process used too much CPU twice in background: samples every thread of the
 * process over one second, logs the threads whose share of one core is above maxThreadCpuRate
 * (the main thread only when collectMainThread is set), then moves on to the cool down.
 */
public class ThreadDetectState extends BaseDetectState {
    public static final long SAMPLE_MS = 1000L;

    private Map<String, Long> firstSample;
    private long firstSampleAt;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            // Without this check, a finish that was already running when the state changed would
            // report and move the controller out of whatever state it is in now.
            if (controller.currentState != ThreadDetectState.this) {
                return;
            }
            reportBusyThreads(controller.config);
            controller.toCoolDown();
        }
    };

    public ThreadDetectState(DetectController controller) {
        super(controller);
    }

    @Override
    public DetectState getState() {
        return DetectState.THREAD_DETECT;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        firstSample = sampleThreads();
        firstSampleAt = SystemClock.uptimeMillis();
        controller.getHandler().postDelayed(finish, SAMPLE_MS);
    }

    @Override
    public void onExit(CpuExceptionConfig config, boolean reset) {
        super.onExit(config, reset);
        controller.getHandler().removeCallbacks(finish);
    }

    private void reportBusyThreads(CpuExceptionConfig config) {
        // config is null after stop, and a missing first sample means onEnter has not run.
        if (config == null || firstSample == null) {
            return;
        }
        Map<String, Long> second = sampleThreads();
        long wall = SystemClock.uptimeMillis() - firstSampleAt;
        // This guards the division below against a zero or negative interval.
        if (wall <= 0) {
            return;
        }
        // On Linux the main thread's id equals the process id, so the pid string matches the main
        // thread's task directory name.
        String mainTid = String.valueOf(Process.myPid());
        for (Map.Entry<String, Long> entry : second.entrySet()) {
            Long before = firstSample.get(entry.getKey());
            // Threads created after the first sample have no baseline and are skipped. Threads
            // that ended before the second sample are never visited.
            if (before == null || (!config.collectMainThread && mainTid.equals(entry.getKey()))) {
                continue;
            }
            // This is CPU ms gained per wall ms. For example, 600 ms of CPU over 1000 ms of wall
            // time gives 0.6, which is 60% of one core.
            double rate = (entry.getValue() - before) / (double) wall;
            if (rate > config.maxThreadCpuRate) {
                log("busy thread " + entry.getKey() + " (" + threadName(entry.getKey()) + ") rate: " + rate);
            }
        }
    }

    /** CPU ms of every thread of this process, by thread id. */
    private static Map<String, Long> sampleThreads() {
        Map<String, Long> result = new HashMap<>();
        File[] tasks = new File("/proc/" + Process.myPid() + "/task").listFiles();
        if (tasks == null) {
            return result;
        }
        for (File task : tasks) {
            long ms = TimedDetectState.readStatCpuMs(new File(task, "stat").getPath());
            // Negative readings are left out, so such threads are never compared.
            if (ms >= 0) {
                result.put(task.getName(), ms);
            }
        }
        return result;
    }

    private static String threadName(String tid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Process.myPid() + "/task/" + tid + "/comm"))) {
            String name = reader.readLine();
            return name != null ? name.trim() : "";
        } catch (Throwable t) {
            return "";
        }
    }
}
