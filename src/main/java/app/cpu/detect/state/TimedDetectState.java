package app.cpu.detect.state;

import android.os.Process;
import android.os.SystemClock;

import app.cpu.config.CpuExceptionConfig;
import app.cpu.detect.BaseDetectState;
import app.cpu.detect.DetectController;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * A state that measures the process CPU speed every getDetectInterval() ms. A speed above the
 * limit for the current foreground/background state calls shouldDetect, a normal one onTimeout;
 * either returning true ends the measuring (the subclass has moved the controller on).
 */
public abstract class TimedDetectState extends BaseDetectState {
    /** Linux clock ticks are 10 ms on Android. */
    public static final long MS_PER_TICK = 10L;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (controller.currentState != TimedDetectState.this) {
                return;
            }
            boolean done = check();
            if (!done && controller.currentState == TimedDetectState.this) {
                controller.getHandler().postDelayed(this, getDetectInterval());
            }
        }
    };

    private long lastCpuMs = -1L;
    private long lastWallMs;

    public TimedDetectState(DetectController controller) {
        super(controller);
    }

    public abstract boolean shouldDetect(boolean inBack);

    public abstract long getDetectInterval();

    public abstract boolean onTimeout();

    @Override
    public void onEnter() {
        super.onEnter();
        lastCpuMs = readProcessCpuMs();
        lastWallMs = SystemClock.uptimeMillis();
        controller.getHandler().postDelayed(tick, getDetectInterval());
    }

    @Override
    public void onExit(CpuExceptionConfig config, boolean reset) {
        super.onExit(config, reset);
        controller.getHandler().removeCallbacks(tick);
    }

    private boolean check() {
        CpuExceptionConfig config = controller.config;
        long cpuMs = readProcessCpuMs();
        long wallMs = SystemClock.uptimeMillis();
        long spentCpu = cpuMs - lastCpuMs;
        long spentWall = wallMs - lastWallMs;
        lastCpuMs = cpuMs;
        lastWallMs = wallMs;
        if (config == null || spentWall <= 0 || cpuMs < 0 || spentCpu < 0) {
            return false;
        }
        boolean inBack = controller.inBackground;
        // Speed is the share of one core the process used, in percent.
        double speed = spentCpu * 100.0 / spentWall;
        double max = inBack ? config.maxProcessBackCpuSpeed : config.maxProcessForeCpuSpeed;
        log("cpu speed: " + speed + " max: " + max + " back: " + inBack);
        return speed > max ? shouldDetect(inBack) : onTimeout();
    }

    /** utime + stime of this process in ms, or -1 when /proc can't be read. */
    public static long readProcessCpuMs() {
        return readStatCpuMs("/proc/" + Process.myPid() + "/stat");
    }

    /** utime + stime (fields 14 and 15) of a /proc stat file, in ms; -1 when unreadable. */
    public static long readStatCpuMs(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            if (line == null) {
                return -1L;
            }
            // The command name in parentheses may hold spaces; fields are counted after it.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return (Long.parseLong(fields[11]) + Long.parseLong(fields[12])) * MS_PER_TICK;
        } catch (Throwable t) {
            return -1L;
        }
    }
}
