/*
 * Times camera start-up per page using static state. startPage resets both parameter objects and
 * stamps the page start. markCameraOpenStart records the delay until opening begins.
 * reportCameraOpen adds the open duration and failure flag, then dispatches full_camera_open. The
 * timings assume calls in that order, and checked JSON errors are rethrown unchecked.
 */
package app.camera.tracking;

import app.monitor.report.EventDispatcher;

import org.json.JSONObject;

public final class CameraOpenTimer {
    public static final CameraOpenTimer INSTANCE;
    public static boolean firstOpen;
    public static long cameraOpenStartTime;
    public static long pageStartTime;
    public static JSONObject statusParams;
    public static JSONObject cameraParams;
    public final void reportCameraOpen(boolean result) {
        try {
            // open_fail is 1 when result is false. Example: a page start at 1000 ms and a mark at
            // 1250 give before_open_camera 250; a report at 1700 gives open_camera 450.
            statusParams.put("open_fail", result ? 0 : 1);
            cameraParams.put("open_camera", System.currentTimeMillis() - cameraOpenStartTime);
            EventDispatcher.monitorEvent("full_camera_open", statusParams, cameraParams, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public final void markCameraOpenStart() {
        try {
            cameraOpenStartTime = System.currentTimeMillis();
            cameraParams.put("before_open_camera", cameraOpenStartTime - pageStartTime);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public final void startPage(boolean isHome) {
        try {
            statusParams = new JSONObject();
            cameraParams = new JSONObject();
            statusParams.put("home_ask_tutor", isHome ? 0 : 1);
            // True only for the first startPage in the process, since the static flag is cleared
            // right after.
            statusParams.put("first_open_camera", firstOpen);
            if (firstOpen) {
                firstOpen = false;
            }
            pageStartTime = System.currentTimeMillis();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    static {
        // Timestamps start at class load, so calls made before any startPage measure from that
        // moment.
        INSTANCE = new CameraOpenTimer();
        firstOpen = true;
        statusParams = new JSONObject();
        cameraParams = new JSONObject();
        pageStartTime = System.currentTimeMillis();
        cameraOpenStartTime = System.currentTimeMillis();
    }
}
