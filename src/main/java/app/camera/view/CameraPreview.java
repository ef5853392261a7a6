/*
 * A SurfaceView that shows a Camera preview and turns touches into camera control: one-finger
 * touches focus and meter at the touched point, two-finger pinches step the zoom, and double taps
 * switch between no zoom and half of the maximum. setCamera hands the camera to a new
 * CameraHelper, which configures it and supplies the preview size that onMeasure uses to size the
 * view, and then starts the preview. While previewing, autoFocusCallback and autoFocusRunnable
 * reschedule each other so focus is requested about once a second. The previewing, surfaceReady
 * and autoFocusEnabled flags gate this loop and the flash controls, and destroying the surface
 * stops the preview.
 */
package app.camera.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import tracking.report.EventReporter;
import qrcode.scan.ScanLogger;

import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public static final String TAG = CameraPreview.class.getSimpleName();
    public Camera camera;
    public CameraHelper cameraHelper;

    public boolean previewing;      // 相机预览中
    public boolean surfaceReady;    // Surface已创建

    /**
     * Read by startPreview and autoFocusRunnable; clearing it stops the periodic focus at its next
     * tick and does not affect tap-to-focus.
     */
    public boolean autoFocusEnabled = true;
    /**
     * Runs one focus pass only while a camera is set, the preview is running, auto focus is
     * enabled and the surface exists. It is reposted only by autoFocusCallback, so when any check
     * fails the loop ends until autoFocus is called again with autoFocusCallback, as startPreview
     * does.
     */
    public Runnable autoFocusRunnable = new Runnable() {
        @Override
        public void run() {
            if (CameraPreview.this.camera != null && CameraPreview.this.previewing && CameraPreview.this.autoFocusEnabled && CameraPreview.this.surfaceReady) {
                try {
                    CameraPreview.this.camera.autoFocus(CameraPreview.this.autoFocusCallback);
                } catch (Exception e) {
                }
            }

        }
    };
    /**
     * Reposts autoFocusRunnable 1000 ms after every focus result, whether it succeeded or not, so
     * focus is retried about once a second.
     */
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            CameraPreview.this.postDelayed(CameraPreview.this.autoFocusRunnable, 1000L);
        }
    };

    /**
     * Focuses and meters on a 300-unit square centred on the mapped point, with each edge passed
     * through EventReporter.clamp using the -1000..1000 bounds. A centre touch gives edges of -150
     * and 150 on both axes.
     */
    public final void focusOnPoint(
        float x, float y, Camera.AutoFocusCallback callback) {
        if (camera == null) {
            return;
        }
        // Maps view pixels to the camera's -1000..1000 area space, which is the sensor's: the
        // preview is shown turned 90 degrees (CameraHelper), so the view's y runs along the
        // sensor's x and its x against the sensor's y. For example, the view's centre gives 0, 0
        // and its top-left corner gives -1000, 1000.
        int expectCenterX = (int)(y / getHeight() * 2000 - 1000);
        int expectCenterY = (int)(1000 - x / getWidth() * 2000);
        int halfTouchWidth = 150;
        Rect focusRect = new Rect(EventReporter.clamp(expectCenterX - halfTouchWidth, -1000, 1000), EventReporter.clamp(expectCenterY - halfTouchWidth, -1000, 1000),
            EventReporter.clamp(expectCenterX + halfTouchWidth, -1000, 1000), EventReporter.clamp(expectCenterY + halfTouchWidth, -1000, 1000));
        // Cancels any focus pass in progress before the parameters change, so the new areas apply
        // to the focus pass started below.
        camera.cancelAutoFocus();
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }
        List<Camera.Area> focusList = new ArrayList<>();
        int weight_of_magic_number = 800;
        Camera.Area focusArea = new Camera.Area(focusRect, parameters.getMaxNumFocusAreas() > weight_of_magic_number ? weight_of_magic_number : parameters.getMaxNumFocusAreas());
        focusList.add(focusArea);
        // The area is applied only when the device reports support for at least one focus area;
        // metering below follows the same rule.
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(focusList);
        }

        List<Camera.Area> meteringList = new ArrayList<>();
        Camera.Area meteringArea = new Camera.Area(focusRect, parameters.getMaxNumMeteringAreas() > weight_of_magic_number ? weight_of_magic_number : parameters.getMaxNumMeteringAreas());
        meteringList.add(meteringArea);
        if (parameters.getMaxNumMeteringAreas() > 0) {
            parameters.setMeteringAreas(meteringList);
        }

        List<String> focusModes = parameters.getSupportedFocusModes();
        // Auto mode is preferred and macro is the fallback; if neither is supported, the current
        // mode is kept.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        }
        // Only setParameters and autoFocus are guarded here. Exceptions from the earlier calls
        // reach the caller, and both focusAt and onTouchEvent catch and ignore them.
        try {
            this.camera.setParameters(parameters);
            // Drops a pending periodic focus pass so it cannot override the tapped area. Because
            // the callback used here is not autoFocusCallback unless a caller passes it in, the
            // periodic loop is not rescheduled after a tap.
            this.removeCallbacks(autoFocusRunnable);
            if (callback == null) {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                    }
                });
            } else {
                camera.autoFocus(callback);
            }
        } catch (Exception e) {
            ScanLogger.logError(TAG, "set parameter error");
        }
    }

    public CameraPreview(Context context) {
        super(context);
    }

    //对焦
    public void focusAt(float x, float y, Camera.AutoFocusCallback callback) {
        try {
            focusOnPoint(x, y, callback);
        } catch (Exception e) {
        }
    }

    //放大缩小
    public float lastFingerDistance;
    /**
     * Moves the zoom index by one step per call and keeps it within 0..maxZoom. For example, zoom
     * 30 with a maximum of 30 stays at 30 when zooming in. Failures are ignored.
     */
    public final void adjustZoom(boolean in) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();
                int zoom = parameters.getZoom();
                if (in) {
                    if (zoom < maxZoom) {
                        zoom++;
                    }
                } else {
                    if (zoom > 0) {
                        zoom--;
                    }
                }
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Straight-line distance between the first two pointers, for example 5 for (0,0) and (3,4).
     * Returns -1 when fewer than two pointers are down.
     */
    public static float getFingerSpacing(MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            float x1 = event.getX(0);
            float y1 = event.getY(0);
            float x2 = event.getX(1);
            float y2 = event.getY(1);
            float disX = x1 - x2;
            float disY = y1 - y2;
            return (float) Math.sqrt(disX * disX + disY * disY);
        }
        return -1.0f;
    }
    /**
     * A double tap sets the zoom to half the maximum when it is below that, and otherwise sets it
     * to 0. With a maximum of 60, a zoom of 10 becomes 30, and a zoom of 30 or more becomes 0.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            //双击放大缩小
            if (camera == null) {
                return super.onDoubleTap(event);
            }
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.isZoomSupported()) {
                    int currentZoom = parameters.getZoom();
                    int maxZoom = parameters.getMaxZoom();
                    if (currentZoom >= maxZoom / 2) {
                        parameters.setZoom(0);
                    } else if (currentZoom < maxZoom / 2) {
                        parameters.setZoom(maxZoom / 2);
                    }
                    camera.setParameters(parameters);
                }
            } catch (Exception e) {
            }
            return super.onDoubleTap(event);
        }
    });

    /**
     * enableFlash and disableFlash do nothing unless a camera is set, the preview is running, the
     * surface exists and the device reports a flash.
     */
    public final boolean canUseFlash() {
        return camera != null
            && previewing
            && surfaceReady
            && CameraPreview.this.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void enableFlash() {
        if (canUseFlash()) {
            cameraHelper.setFlashMode(camera, true);
        }
    }

    public void disableFlash() {
        if (canUseFlash()) {
            cameraHelper.setFlashMode(camera, false);
        }
    }

    /**
     * 启动相机预览
     */
    public void startPreview() {
        // previewing is raised first and cleared again if any step throws, so it stays false after
        // a failed start. The final autoFocus call starts the periodic focus loop.
        if (camera != null) {
            try {
                previewing = true;
                camera.setPreviewDisplay(getHolder());
                cameraHelper.configureCamera(camera);
                camera.startPreview();

                if (autoFocusEnabled) {
                    camera.autoFocus(autoFocusCallback);
                }
            } catch (Exception e) {
                previewing = false;
                ScanLogger.logError(TAG, e.toString());
            }
        }
    }

    /**
     * 停止相机预览
     */
    public void stopPreview() {
        // The pending focus pass is removed and previewing is cleared before focus is cancelled,
        // so any focus tick that still runs returns without focusing.
        if (camera != null) {
            try {
                removeCallbacks(autoFocusRunnable);
                previewing = false;
                camera.cancelAutoFocus();
                camera.stopPreview();
            } catch (Exception e) {
                ScanLogger.logError(TAG, e.toString());
            }
        }
    }

    /**
     * 相机手势处理
     *
     * @param event 相机手势事件
     * @return 是否拦截
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first to catch double taps. After that, every
        // single-pointer event, including moves and lifts, refocuses at the touch.
        gestureDetector.onTouchEvent(event);
        int pointCount = event.getPointerCount();
        if (pointCount == 1) {
            // 对焦
            try {
                focusOnPoint(event.getX(), event.getY(), null);
            } catch (Exception e) {
            }
        } else if (pointCount >= 2) {
            // 缩放
            int action = event.getAction();
            // Masking strips the pointer index, so ACTION_POINTER_DOWN matches for any finger.
            int mask = action & MotionEvent.ACTION_MASK;
            switch (mask) {
                case MotionEvent.ACTION_MOVE: {
                    float newDistance = getFingerSpacing(event);
                    // Each move event changes the zoom by one step however large the spacing
                    // change is; an unchanged spacing leaves the zoom as it is.
                    if (newDistance > lastFingerDistance) {
                        adjustZoom(true);
                    } else if (newDistance < lastFingerDistance) {
                        adjustZoom(false);
                    }
                    lastFingerDistance = newDistance;
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN:
                    lastFingerDistance = getFingerSpacing(event);
                    break;
            }

        }
        // Always consumes the event, so the rest of the gesture keeps arriving at this view.
        return true;
    }

    /**
     * 设置相机对象
     *
     * @param camera 相机对象
     */
    public void setCamera(Camera camera) {
        // A non-null camera gets a fresh CameraHelper, and its preview is started unless one is
        // already running. Passing null only clears the field and does not stop the preview.
        this.camera = camera;
        if (this.camera != null) {
            cameraHelper = new CameraHelper(getContext());
            cameraHelper.setCamera(this.camera);

            if (!previewing) {
                startPreview();
            }
            // Requests layout on a later UI-thread message so onMeasure can size the view from the
            // new helper's preview size.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clears the flag before stopping, so the focus loop and flash controls stop at once.
        surfaceReady = false;
        stopPreview();
    }

    /**
     * 计算相机预览窗口的宽高
     *
     * @param widthMeasureSpec  参数
     * @param heightMeasureSpec 参数
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // Without a helper or a preview size, the view is measured as a plain View.
        if(cameraHelper == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        Point previewSize = cameraHelper.previewSize;
        
        if((previewSize != null)) {
            int previewHeight = previewSize.y;
            int previewWH = previewSize.x;

            // The preview's y over x is compared with the view's width over height, so the preview
            // is treated as turned 90 degrees. Whichever branch runs, the result is at least the
            // measured size in both dimensions, so the preview covers the view and keeps its
            // ratio.
            float viewRatio = width * 1.0f / height;
            float previewRatio = previewHeight * 1.0f / previewWH;

            // For a preview of x 1920 and y 1080, previewRatio is 0.5625. A 1080 by 2160 view
            // (0.5) keeps its height and gets width 2160 / 1.778 + 0.5, which truncates to 1215. A
            // 1080 by 1600 view (0.675) keeps its width and gets height 1920.
            if (viewRatio < previewRatio) {
                // 以屏幕高度为准，计算预览窗口宽度
                float ratio = previewWH * 1.0f / previewHeight;
                width = (int) (height / ratio + 0.5f);
            } else {
                // 以屏幕宽度为准，计算预览窗口高度
                float ratio = previewHeight * 1.0f / previewWH;
                height = (int) (width / ratio + 0.5f);
            }

            // 设置SurfaceView宽高
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
