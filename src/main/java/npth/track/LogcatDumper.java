/*
 * Runs logcat to write the main, system, crash and events buffers into the given file, then
 * destroys the process after a bounded wait.
 */
package npth.track;

import android.os.Build;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.sdk.npth.util.FileUtils;

public final class LogcatDumper implements Runnable {

    public final String path;
    public final AtomicBoolean done;

    public LogcatDumper(String path, AtomicBoolean done) {
        this.path = path;
        this.done = done;
    }

    @Override public void run() {
        FileUtils.logInfo("dumpLogcat use java");
        String[] cmd = {"logcat", "-b", "main,system,crash,events", "-f", path};
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            // From API 26 it waits up to three seconds for logcat to exit, using the timed waitFor
            // that is only available from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                process.waitFor(3000, TimeUnit.MILLISECONDS);
            } else {
                // Below API 26, gives logcat 3 seconds when done is already set; otherwise it
                // gives logcat one second.
                if (done.get()) {
                    SystemClock.sleep(3000);
                } else {
                    SystemClock.sleep(1000);
                    // The return still runs the finally block, so logcat is destroyed on this path
                    // too.
                    return;
                }
            }
        } catch (Throwable ignored) {
        } finally {
            // Without -d, logcat -f keeps running, so destroy is what ends it; a failed exec
            // leaves process null and this is skipped.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
