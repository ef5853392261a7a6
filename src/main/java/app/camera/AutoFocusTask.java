/*
 * Runs one tap-to-focus request for a Camera1Controller. It turns a touch point into a focus and
 * metering rectangle and starts the camera's autofocus. run first checks for an open camera,
 * autofocus support and a non-zero view size. It then maps the point into the -1000..1000 area
 * space, rotates it by the sensor-to-view offset and writes the areas with FOCUS_MODE_AUTO. Next
 * it reports focus start, arms the controller's focusResetTask for 3000 ms and calls
 * Camera.autoFocus. FocusEndCallback gets the result. Each early exit reports a failed focus end
 * and cancels any pending reset.
 */
package app.camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;

import app.camera.controls.FocusListener;
import pridavia.log.CameraLogger;
import com.welsato.common.camera.sdk.CameraController;

public class AutoFocusTask implements Runnable {

    /**
     * Holds the camera, callbacks, handler and perf events that this task reads and drives.
     */
    public final Camera1Controller controller;
    public final FocusListener listener;
    public final PointF point;
    /**
     * View size in pixels that the touch point refers to; startAutoFocus passes 0 when no preview
     * view or stream size is known, which makes run fail early.
     */
    public final int width;
    public final int height;
    /**
     * Half-width and half-height of the focus rectangle in area units; 0 selects the defaults in
     * computeMeteringArea.
     */
    public final double meteringWidth;
    public final double meteringHeight;

    public AutoFocusTask(Camera1Controller controller, FocusListener listener, PointF point, int viewWidth, int viewHeightF, double meteringWidth, double meteringHeight) {
        this.controller = controller;
        this.listener = listener;
        this.point = point;
        this.width = viewWidth;
        this.height = viewHeightF;
        this.meteringWidth = meteringWidth;
        this.meteringHeight = meteringHeight;
    }

    @Override
    public void run() {
        // A closed camera only records a failed focus end; the listener gets no callback on this
        // path.
        if (controller.camera == null) {
            controller.cameraPerfEvent.onFocusEnd(controller.getCameraIdString(), false);
            return;
        }
        if (!controller.mCameraOptions.autoFocusSupported) {
            CameraLogger.INSTANCE.v("startAutoFocus: not suppport autoFocus!");
            controller.mCameraCallbacks.dispatchOnFocusEnd(listener, false, point);
            // Cancels a reset left pending by an earlier focus request, since this request ends
            // here with no new one armed.
            controller.mHandler.getHandler().removeCallbacks(controller.focusResetTask);
            controller.cameraPerfEvent.onFocusEnd(controller.getCameraIdString(), false);
            return;
        }
        if (width <= 0 || height <= 0) {
            CameraLogger.INSTANCE.v("startAutoFocus: Error calling autoFocus viewWidth is null!");
            controller.mCameraCallbacks.dispatchOnFocusEnd(listener, false, point);
            controller.mHandler.getHandler().removeCallbacks(controller.focusResetTask);
            controller.cameraPerfEvent.onFocusEnd(controller.getCameraIdString(), false);
            return;
        }
        // The listener callbacks get this copy rather than the caller's PointF;
        // computeMeteringArea only reads it.
        PointF point2 = new PointF(AutoFocusTask.this.point.x, AutoFocusTask.this.point.y);
        // Runs outside the try below, so an exception from getParameters or setParameters here
        // leaves run without dispatching focus start or end.
        computeMeteringArea(point2, width, height, meteringWidth, meteringHeight);
        controller.mCameraCallbacks.dispatchOnFocusStart(listener, point2);
        // Remove-then-post keeps at most one pending reset, due 3000 ms after the latest request;
        // FocusEndCallback removes it when autofocus reports first.
        controller.mHandler.getHandler().removeCallbacks(controller.focusResetTask);
        controller.mHandler.getHandler().postDelayed(controller.focusResetTask, 3000);
        try {
            controller.camera.autoFocus(new FocusEndCallback(this, point2));
        } catch (RuntimeException e) {
            controller.cameraPerfEvent.onFocusEnd(controller.getCameraIdString(), false);
            CameraLogger.INSTANCE.v("startAutoFocus: Error calling autoFocus" + e);
            controller.mCameraCallbacks.dispatchOnFocusEnd(listener, false, point2);
            controller.mHandler.getHandler().removeCallbacks(controller.focusResetTask);
        }
    }

    /**
     * Example with the default half-sizes, a 1000x2000 view, point (750, 500) and an offset of 0.
     * This maps to area (500, -500), which gives left 333, top -722, right 666 and bottom -278;
     * the int cast truncates 333.5 and 666.5. With offset(...) returning 90, the point rotates to
     * about (-500, -500) first.
     */
    private void computeMeteringArea(PointF point,
                                     int viewWidth, int viewHeight,
                                     double meteringWidth, double meteringHeight) {
        double x = point.x;
        double y = point.y;

        // Negated so the point is rotated from view orientation back into sensor orientation.
        int offset = -controller.offset(CameraController.REF_SENSOR, CameraController.REF_VIEW);

        // Map the view point into the camera area space, which goes from -1000 to +1000
        double areaX = x / viewWidth * 2000.0 + -1000.0;
        double areaY = y / viewHeight * 2000.0 + -1000.0;

        double da = offset * Math.PI / 180.0;
        // Standard 2-D rotation by da radians about the area centre (0, 0).
        double newX = Math.cos(da) * areaX - Math.sin(da) * areaY;
        double newY = Math.cos(da) * areaY + Math.sin(da) * areaX;

        if (meteringWidth == 0) meteringWidth = 166.5;
        if (meteringHeight == 0) meteringHeight = 222.0;

        // Each edge is clamped to -1000..1000; bottom and right are also held at or above top and
        // left. A point on the right edge (areaX 1000) therefore gives left 833 and right 1000
        // instead of overflowing.
        int top = (int) Math.min(Math.max(newY - meteringHeight, -1000.0), 1000.0);
        int bottom = (int) Math.max(Math.min(newY + meteringHeight, 1000.0), top);
        int left = (int) Math.min(Math.max(newX - meteringWidth, -1000.0), 1000.0);
        int right = (int) Math.max(Math.min(newX + meteringWidth, 1000.0), left);

        CameraLogger.INSTANCE.e("computeMeteringArea: left:" + left + "top:" + top + "right:" + right + "bottom:" + bottom);

        Rect foreRect = new Rect(left, top, right, bottom);

        FocusAreaList specifiedArea = new FocusAreaList(foreRect);

        Camera.Parameters params = controller.camera.getParameters();
        int maxF = params.getMaxNumFocusAreas();
        int maxE = params.getMaxNumMeteringAreas();

        // Areas are set only when the device reports at least one supported focus or metering
        // area.
        if (maxF > 0) params.setFocusAreas(specifiedArea);
        if (maxE > 0) params.setMeteringAreas(specifiedArea);

        // Auto mode is needed for the areas to be used by autoFocus; focusResetTask later restores
        // the default mode through chooseFocusMode.
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        controller.setParameters(params);
    }
}
