/*
 * Logs the duration of each camera session step. Each onXStart stores the elapsed-realtime clock
 * in its own field, and the matching onXEnd passes that start to log, which prints the step,
 * camera id, outcome and milliseconds. A start must come before its end to get a real time; the
 * start fields are never cleared, so a second end without a new start measures from the old one.
 */
package app.camera;

import android.os.SystemClock;

import com.bytedance.common.utility.Logger;

/**
 * Times the steps of a camera session (open, preview, focus, capture, stop) and logs how long
 * each took and whether it succeeded, with the camera id.
 */
public final class CameraPerfEvent {
    private static final String TAG = "CameraPerf";

    /**
     * Zero until the matching start call; log then prints -1 instead of a duration.
     */
    private long openStart;
    private long previewStart;
    private long focusStart;
    private long captureStart;
    private long stopStart;

    public void onOpenStart() {
        openStart = SystemClock.elapsedRealtime();
    }

    public void onOpenEnd(String cameraId, boolean success) {
        log("open", cameraId, openStart, success);
    }

    public void onPreviewStart() {
        previewStart = SystemClock.elapsedRealtime();
    }

    public void onPreviewEnd(String cameraId, boolean success) {
        log("preview", cameraId, previewStart, success);
    }

    public void onFocusStart() {
        focusStart = SystemClock.elapsedRealtime();
    }

    public void onFocusEnd(String cameraId, boolean success) {
        log("focus", cameraId, focusStart, success);
    }

    public void onCaptureStart() {
        captureStart = SystemClock.elapsedRealtime();
    }

    /**
     * The zero-shutter-lag and YUV flags go into the step label, so the log shows which kind of
     * capture was timed.
     */
    public void onCaptureEnd(String cameraId, boolean zsd, boolean yuv, boolean success) {
        log("capture(zsd=" + zsd + ", yuv=" + yuv + ")", cameraId, captureStart, success);
    }

    public void onStopStart() {
        stopStart = SystemClock.elapsedRealtime();
    }

    public void onStopEnd(String cameraId, boolean success) {
        log("stop", cameraId, stopStart, success);
    }

    private static void log(String step, String cameraId, long start, boolean success) {
        // E.g. start 1000 and now 1250 give 250 ms; a start of 0, never set, gives -1.
        long duration = start > 0 ? SystemClock.elapsedRealtime() - start : -1;
        Logger.d(TAG, step + " camera " + cameraId + (success ? " ok" : " failed") + " in " + duration + " ms");
    }
}
