/*
 * Hosts a camera preview inside a FrameLayout with a grid overlay and tap, pinch and scroll
 * gesture views, and passes every camera setting to a CameraController chosen by API level. init
 * reads the styled attributes, builds the controller, a main-looper Handler and the child views,
 * then applies the settings. Lifecycle events drive the camera: ON_RESUME calls open, ON_PAUSE
 * calls close and ON_DESTROY calls destroy, but only once setLifecycleOwner has registered the
 * view. The controller reports back through CameraCallbackDispatcher, which posts most events to
 * the main thread and passes them to the listeners. A failure while the camera is still opening
 * starts a retry loop of up to three attempts, 300 ms apart.
 */
package com.welsato.common.camera.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.camera.AspectRatio;
import app.camera.AspectRatioFilter;
import app.camera.AscendingSizeSorter;
import app.camera.Camera1Controller;
import app.camera.CameraDevice;
import app.camera.CameraException;
import app.camera.CameraOptions;
import app.camera.CameraSize;
import app.camera.DescendingSizeSorter;
import app.camera.Frame;
import app.camera.FrameProcessorsWorker;
import app.camera.MaxAreaFilter;
import app.camera.MaxHeightFilter;
import app.camera.MaxWidthFilter;
import app.camera.MinAreaFilter;
import app.camera.MinHeightFilter;
import app.camera.MinWidthFilter;
import app.camera.OrientationListener;
import app.camera.PagingListener;
import app.camera.PictureParams;
import app.camera.SizeSorter;
import app.camera.Styleable;
import app.camera.config.Defaults;
import app.camera.controls.Api;
import app.camera.controls.AudioMode;
import app.camera.controls.Control;
import app.camera.controls.Facing;
import app.camera.controls.FlashMode;
import app.camera.controls.FocusListener;
import app.camera.controls.GestureMode;
import app.camera.controls.GridMode;
import app.camera.controls.HdrMode;
import app.camera.controls.PreviewType;
import app.camera.controls.WhiteBalanceMode;
import pridavia.log.CameraLogger;
import app.camera.preview.Gesture;
import app.camera.preview.GlSurfacePreview;
import app.camera.preview.GridView;
import app.camera.preview.PinchGesture;
import app.camera.preview.PreviewSurface;
import app.camera.preview.ScrollGesture;
import app.camera.preview.SurfacePreview;
import app.camera.preview.TapGesture;
import app.camera.preview.TexturePreview;
import app.camera.shader.ShaderProvider;
import app.camera.sound.CameraActionSound;
import app.camera.sound.ShutterSound;

import app.util.SizeSelectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The preview surface is built only on the first attach to a window. The shared fields opened,
 * cameraState and reopenAttempts are read and written on the main thread by the lifecycle methods,
 * the posted callbacks and retryOpen.
 */
public class CameraView extends FrameLayout implements LifecycleObserver {
    /**
     * Tap mode read from attributes in init; setTapGestureLayout reapplies it to a replacement tap
     * view and does nothing while it is null.
     */
    public GestureMode tapGestureMode;
    /**
     * Action chosen for each gesture trigger; applyGesture and the focus callbacks read it to
     * decide what a gesture does and whether to show a focus marker.
     */
    public HashMap<FocusListener, GestureMode> gestureModes = new HashMap<>(4);
    /**
     * Main-looper handler: most listener callbacks are posted here so listeners run on the UI
     * thread, and it also schedules openCameraTask retries.
     */
    public Handler handler;
    /**
     * Gates both the shutter sound and the focus-success sound played by this view.
     */
    public boolean playSounds;
    public GridView gridView;
    public Gesture tapGesture;
    public PinchGesture pinchGesture;
    public ScrollGesture scrollGesture;
    public CameraActionSound cameraActionSound;
    public ShaderProvider shaderProvider;
    public PreviewType preview;
    /**
     * When true, onInterceptTouchEvent takes every touch away from the child views and
     * onTouchEvent feeds it to the gestures.
     */
    public boolean touchable;
    /**
     * When true, a missing CAMERA permission makes checkPermissions ask the hosting Activity for
     * it.
     */
    public boolean shouldRequestPermissions;
    public CameraCallbacks callbacks;
    /**
     * Null until the first onAttachedToWindow builds it, so close, destroy and setShaderProvider
     * check it before use.
     */
    public PreviewSurface cameraPreview;
    /**
     * Created in init only when orientationEnabled is set; close and openCamera check both the
     * flag and null.
     */
    public OrientationListener orientationListener;

    public boolean orientationEnabled = false;

    /**
     * Retries made since the last close or destroy; retryOpen schedules another attempt only while
     * this is below 3.
     */
    public int reopenAttempts = 0;
    /**
     * 0 after close or destroy, 1 once openCamera has started the controller, 2 once the opened
     * callback has run, and 3 after an error that arrives while in state 1; retryOpen does nothing
     * in states 1 and 2.
     */
    public int cameraState = 0;
    /**
     * True from ON_RESUME until ON_PAUSE or destroy; openCamera and retryOpen return early while
     * it is false, so a late retry cannot reopen a paused view.
     */
    public boolean opened;
    public FrameProcessorsWorker frameProcessorsWorker;
    /**
     * Copy-on-write collections let the dispatch loops iterate while a listener adds or removes
     * listeners from inside a callback.
     */
    public Set<CameraListener> listeners = new CopyOnWriteArraySet<>();
    public List<PagingListener> frameListeners = new CopyOnWriteArrayList<>();
    public CameraController cameraController;
    public Lifecycle lifecycle;

    /**
     * A single instance is reused so that handler.removeCallbacks can cancel any retry still
     * pending.
     */
    public Runnable openCameraTask = new Runnable() {
        @Override
        public void run() {
            openCamera();
        }
    };

    /**
     * Clearing opened, resetting the counters and removing the pending task before stopping the
     * controller means an error raised during the stop cannot schedule a reopen. The orientation
     * offsets are reset to -1 so stale values are not handed to the controller on the next open.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void close() {
        opened = false;
        if (orientationEnabled && orientationListener != null) {
            orientationListener.listener.disable();
            orientationListener.displayOffset = -1;
            orientationListener.deviceOrientation = -1;
        }
        reopenAttempts = 0;
        cameraState = 0;
        handler.removeCallbacks(openCameraTask);
        CameraLogger.INSTANCE.logger.error("CameraView - close");
        cameraController.stop();
        if (cameraPreview != null) {
            cameraPreview.onPause();
        }
    }

    /**
     * Frame work is cancelled with the same hashCode key that dispatchFrame posts under. Listeners
     * are cleared before the controller is destroyed, so callbacks posted later iterate an empty
     * set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        CameraLogger.INSTANCE.logger.error("CameraView destroy enter");
        opened = false;
        reopenAttempts = 0;
        cameraState = 0;
        handler.removeCallbacks(openCameraTask);
        frameProcessorsWorker.cancel(Integer.valueOf(hashCode()));
        clearListeners();
        cameraActionSound = null;
        clearFrameListeners();
        cameraController.destroy();
        if (cameraPreview != null) {
            cameraPreview.onDestroy();
        }
    }

    /**
     * Returns LANDSCAPE when the context is not an Activity. Otherwise it decides the device's
     * natural orientation by comparing display metrics with the rotation, then maps the rotation
     * to an ActivityInfo orientation.
     */
    private int getScreenOrientation() {
        WindowManager window = null;
        if (getContext() instanceof Activity) {
            window = ((Activity) getContext()).getWindowManager();
        }
        if (window == null) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        int rotation = window.getDefaultDisplay().getRotation();
        final DisplayMetrics dm = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(dm);
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && dm.heightPixels > dm.widthPixels ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && dm.widthPixels > dm.heightPixels) {
            // Natural portrait: for example, a phone turned to ROTATION_90 reports 1920x1080,
            // which is wider than tall, so this branch is taken and the result is LANDSCAPE.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    CameraLogger.INSTANCE.logger.verbose("Unknown screen orientation. Defaulting to portrait.");
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        } else {
            // Natural landscape: the mapping shifts by one step, so ROTATION_0 is LANDSCAPE and
            // ROTATION_90 is PORTRAIT.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    CameraLogger.INSTANCE.logger.verbose("Unknown screen orientation. Defaulting to landscape.");
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    /**
     * Does nothing unless open has set opened and the view is enabled. The preview is resumed even
     * when permissions are missing, but the controller is started and cameraState set to 1 only
     * after checkPermissions passes.
     */
    public void openCamera() {
        CameraLogger.INSTANCE.logger.error("CameraView - open");
        if (!opened) {
            return;
        }

        if (!isEnabled()) {
            return;
        }

        if (cameraPreview != null) {
            cameraPreview.onResume();
        }

        // checkPermissions can throw when audio is ON and the manifest lacks RECORD_AUDIO; when it
        // returns false, the controller is not started and cameraState is left as it was.
        if (checkPermissions(getAudio())) {
            // The listener is enabled and its current offsets are pushed to the controller before
            // start, so the first frames use the current orientation.
            if (orientationEnabled && orientationListener != null) {
                orientationListener.enable(getContext());
                cameraController.setDisplayOffset(orientationListener.displayOffset);
                cameraController.setDeviceOrientation(orientationListener.deviceOrientation);
            }
            cameraController.start();
            cameraState = 1;
        }
    }

    /**
     * Compares the controller's own state with 2; onTouchEvent swallows every touch until this is
     * true.
     */
    public boolean isReady() {
        return cameraController.getState() >= 2;
    }

    /**
     * Reads attributes by index from Styleable.CameraView. A null api means the API is taken from
     * the attributes, and recordConfig and recordContinuousFocus are only defaults for their
     * attributes. The order matters: the controller must exist before the setters, and the gesture
     * views before setGestureMode.
     */
    public final void init(Context context, AttributeSet attrs, Api api, final boolean recordConfig, final boolean recordContinuousFocus) {
        setWillNotDraw(false);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleable.CameraView, 0, 0);
        boolean playSounds = a.getBoolean(31, true);
        boolean startZoomSupported = a.getBoolean(21, false);
        orientationEnabled = a.getBoolean(0, false);
        int displayOrientation = a.getInteger(4, -1);
        float initialZoom = a.getFloat(36, 0F);
        boolean autoFocus = a.getBoolean(7, false);
        preview = PreviewType.find(a.getInteger(32, PreviewType.DEFAULT.value));
        shouldRequestPermissions = a.getBoolean(2, false);
        // A facing set in Defaults wins; when it is null, Facing.defaultFor(context) supplies the
        // attribute default.
        Facing defaultFacing = Defaults.INSTANCE.holder.facing;
        Facing facing = Facing.find(a.getInteger(8,
                (defaultFacing == null ? Facing.defaultFor(context) : defaultFacing).value));
        FlashMode flash = FlashMode.find(a.getInteger(9, FlashMode.DEFAULT.value));
        GridMode grid = GridMode.find(a.getInteger(15, GridMode.DEFAULT.value));
        int gridColor = a.getColor(16, GridView.DEFAULT_COLOR);
        WhiteBalanceMode whiteBalance = WhiteBalanceMode.find(a.getInteger(35, WhiteBalanceMode.DEFAULT.value));
        HdrMode hdr = HdrMode.find(a.getInteger(17, HdrMode.DEFAULT.value));

        // Each size attribute that is present adds one filter, and the two flags add sorters, all
        // in this fixed order. For example, a minimum width plus the ascending flag gives a
        // two-element list that is combined into one selector.
        List<SizeSorter> sorterList = new ArrayList<>(3);
        if (a.hasValue(29)) {
            int minWidth = a.getInteger(29, 0);
            sorterList.add(SizeSelectors.withFilter(new MinWidthFilter(minWidth)));
        }
        if (a.hasValue(26)) {
            int maxWidth = a.getInteger(26, 0);
            sorterList.add(SizeSelectors.withFilter(new MaxWidthFilter(maxWidth)));
        }
        if (a.hasValue(28)) {
            int minHeight = a.getInteger(28, 0);
            sorterList.add(SizeSelectors.withFilter(new MinHeightFilter(minHeight)));
        }
        if (a.hasValue(25)) {
            int maxHeight = a.getInteger(25, 0);
            sorterList.add(SizeSelectors.withFilter(new MaxHeightFilter(maxHeight)));
        }
        if (a.hasValue(27)) {
            int minArea = a.getInteger(27, 0);
            sorterList.add(SizeSelectors.withFilter(new MinAreaFilter(minArea)));
        }
        if (a.hasValue(24)) {
            int maxArea = a.getInteger(24, 0);
            sorterList.add(SizeSelectors.withFilter(new MaxAreaFilter(maxArea)));
        }
        if (a.hasValue(22)) {
            // The aspect filter is built with a tolerance of 0F.
            AspectRatio aspectRatio =
                    AspectRatio.parse(a.getString(22));
            float ratio = aspectRatio.getValue();
            sorterList.add(SizeSelectors.withFilter(new AspectRatioFilter(ratio, 0F)));
        }
        if (a.getBoolean(30, false)) {
            sorterList.add(new AscendingSizeSorter());
        }
        if (a.getBoolean(23, false)) {
            sorterList.add(new DescendingSizeSorter());
        }
        // With no size attributes at all, the controller receives a null picture-size selector.
        SizeSorter pictureSizeSelector = sorterList.isEmpty()
                ? null
                : SizeSelectors.combine(sorterList.toArray(new SizeSorter[0]));

        touchable = a.getBoolean(5, false);
        GestureMode tapMode = GestureMode.find(
                a.getInteger(14, GestureMode.DEFAULT_TAP.value));
        GestureMode longTapMode = GestureMode.find(
                a.getInteger(10, GestureMode.DEFAULT_LONG_TAP.value));
        GestureMode pinchMode = GestureMode.find(
                a.getInteger(11, GestureMode.DEFAULT_PINCH.value));
        GestureMode horizontalScrollMode = GestureMode.find(
                a.getInteger(12, GestureMode.DEFAULT_SCROLL_HORIZONTAL.value));
        GestureMode verticalScrollMode = GestureMode.find(
                a.getInteger(13, GestureMode.DEFAULT_SCROLL_VERTICAL.value));

        // The attribute at index 1 only chooses the default passed to Api.defaultFor; the
        // attribute at index 6 overrides it when present.
        if (api == null) {
            boolean useDeviceDefaultCamera2Api = a.getBoolean(1,
                    false);
            api = Api.find(
                    a.getInteger(6,
                            Api.defaultFor(context, useDeviceDefaultCamera2Api).value));
        }

        // 录制和拍摄模式
        boolean recordMode = a.getBoolean(20,
                recordConfig);
        boolean continuousAutoFocus = a.getBoolean(19,
                recordContinuousFocus);
        // The TypedArray must not be read after recycle, so every attribute is read above this
        // line.
        a.recycle();

        // Create the controller
        callbacks = new CameraCallbackDispatcher();
        // The dispatcher is created first because the controller keeps it for every callback.
        cameraController = createController(facing, callbacks, api, recordMode, continuousAutoFocus);

        // Handler
        handler = new Handler(Looper.getMainLooper());

        // Create & add child views
        frameProcessorsWorker = FrameProcessorsWorker.get("FrameProcessorsWorker");
        gridView = new GridView(context);
        pinchGesture = new PinchGesture(context);
        tapGesture = new TapGesture(context);
        scrollGesture = new ScrollGesture(context);
        // Children added later are drawn above earlier ones, so the grid sits under the three
        // gesture views.
        addView(gridView);
        addView(pinchGesture);
        addView(tapGesture);
        addView(scrollGesture);

        // Apply the attribute values
        setPlaySounds(playSounds);
        setFacing(facing);
        setFlash(flash);
        setWhiteBalance(whiteBalance);
        setGrid(grid);
        setGridColor(gridColor);
        setHdr(hdr);
        setZoom(initialZoom);
        setPictureSize(pictureSizeSelector);
        setDisplayOrientation(displayOrientation);
        // Calls openZSD(true) only when the matching attribute is true; nothing here turns it off.
        if (startZoomSupported) {
            openZsd();
        }

        // Gestures
        this.tapGestureMode = tapMode;
        setGestureMode(FocusListener.TAP, tapGestureMode);
        setGestureMode(FocusListener.LONG_TAP, longTapMode);
        setGestureMode(FocusListener.PINCH, pinchMode);
        setGestureMode(FocusListener.SCROLL_HORIZONTAL, horizontalScrollMode);
        setGestureMode(FocusListener.SCROLL_VERTICAL, verticalScrollMode);
        setBackgroundColor(Color.BLACK);

        // Gets the same callbacks object, so orientation changes reach the controller through
        // onDeviceOrientationChanged.
        if (orientationEnabled) {
            orientationListener = new OrientationListener(context, callbacks);
        }

    }

    /**
     * Both XML-style constructors pass a null api, so the attributes decide between Camera2 and
     * Camera1.
     */
    public CameraView(Context context) {
        super(context, null);
        init(context, null, null, false, false);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, null, false, false);
    }

    /**
     * An explicit api skips the attribute lookup; the two flags still only act as attribute
     * defaults.
     */
    public CameraView(Context context, Api api, boolean recordMode, boolean continuousAutoFocus) {
        super(context, null);
        init(context, null, api, recordMode, continuousAutoFocus);
    }

    /**
     * Only Api.API2 gets a CameraDevice, which receives recordMode and continuousFocus; every
     * other value gets a Camera1Controller, which ignores both flags.
     */
    public CameraController createController(Facing facing, CameraCallbacks callbacks, Api api, boolean recordMode, boolean continuousFocus) {
        if (api == Api.API2) {
            return new CameraDevice(getContext(), facing, recordMode, continuousFocus, callbacks);
        }

        return new Camera1Controller(facing, callbacks);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * A listener already present is ignored.
     */
    public void addListener(CameraListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The controller calls these from its own threads. Every method except
     * onDeviceOrientationChanged, onShutter and dispatchFrame hops to the main handler before
     * touching view state or listeners.
     */
    public class CameraCallbackDispatcher implements CameraCallbacks {

        @Override
        public void onDeviceOrientationChanged(int deviceOrientation) {
            CameraLogger.INSTANCE.logger.error("onDeviceOrientationChanged deviceOrientation:  " + deviceOrientation);
            cameraController.setDeviceOrientation(deviceOrientation);
        }

        @Override
        public void dispatchOnCameraOpened(final CameraOptions options) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cameraState = 2;
                    for (CameraListener cb : listeners) {
                        cb.onCameraOpened(options);
                    }
                }
            });
        }

        @Override
        public void onCameraPreviewStreamSizeChanged() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }

        @Override
        public void dispatchOnCameraClosed() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (CameraListener callback : listeners) {
                        callback.onCameraClosed();
                    }
                }
            });
        }

        @Override
        public void dispatchOnFocusStart(final FocusListener trigger,
                                         final PointF where) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (trigger != null) {
                        if (gestureModes.get(trigger) == GestureMode.FOCUS_WITH_MARKER) {
                            tapGesture.onFocusStart(where);
                        }
                    }
                    for (CameraListener callback : listeners) {
                        callback.onFocusStart(where);
                    }
                }
            });
        }

        @Override
        public void dispatchOnFocusEnd(final FocusListener trigger,
                                       final boolean success,
                                       final PointF where) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success && playSounds) {
                        playStopSound();
                    }
                    if (trigger != null) {
                        if (gestureModes.get(trigger) == GestureMode.FOCUS_WITH_MARKER) {
                            tapGesture.onFocusEnd(success);
                        }
                    }
                    for (CameraListener cb : listeners) {
                        cb.onFocusEnd(success, where);
                    }
                }
            });
        }

        @Override
        public void dispatchOnZoomChanged(final float newValue,
                                          final PointF[] fingers) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (CameraListener cb : listeners) {
                        cb.onZoomChanged(newValue,
                                new float[]{0, 1},
                                fingers);
                    }
                }
            });
        }

        @Override
        public void dispatchOnExposureCorrectionChanged(final float newValue,
                                                        final float[] bounds,
                                                        final PointF[] fingers) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (CameraListener cb : listeners) {
                        cb.onExposureCorrectionChanged(newValue, bounds, fingers);
                    }
                }
            });
        }

        @Override
        public void dispatchOnPictureTaken(final PictureParams result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (CameraListener cb : listeners) {
                        cb.onPictureTaken(result);
                    }
                }
            });
        }

        @Override
        public void onShutter(boolean shouldPlaySound) {
            if (shouldPlaySound && playSounds) {
                playStartSound();
            }
        }

        @Override
        public void dispatchError(final CameraException exception) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (cameraState == 1) {
                        cameraState = 3;
                        retryOpen();
                    }
                    for (CameraListener cb : listeners) {
                        cb.onCameraError(exception);
                    }
                }
            });
        }

        @Override
        public void dispatchFrame(final Frame frame) {
            if (frameListeners.isEmpty()) {
                frame.release();
            } else {
                frameProcessorsWorker.post(CameraView.this.hashCode(), new Runnable() {
                    @Override
                    public void run() {
                        for (PagingListener frameListener : frameListeners) {
                            frameListener.process(frame);
                        }
                        frame.release();
                    }
                });
            }
        }
    }

    /**
     * Example: an error in state 1 sets state 3, attempts go from 0 to 1, and openCameraTask runs
     * 300 ms later and sets state 1 again. After three retries, each further error only tells
     * listeners onCameraReOpenFailed, until close or destroy resets the counter.
     */
    public void retryOpen() {
        // Skip while opening (1) or already opened (2)
        if (cameraState == 1 ||
                cameraState == 2 ||
                !opened ||
                !isEnabled()) {
            // Removing the task here drops a retry that is already queued when the camera is
            // opening, opened, paused or disabled.
            handler.removeCallbacks(openCameraTask);
            return;
        }
        if (reopenAttempts < 3) {
            reopenAttempts++;
            handler.postDelayed(openCameraTask, 300);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (CameraListener cb : listeners) {
                        cb.onCameraReOpenFailed();
                    }
                }
            });
        }
    }

    /**
     * Tap and long tap share one view, as do the two scroll directions, so a view stays active
     * while either of its triggers is not NONE. For example, TAP NONE with LONG_TAP FOCUS keeps
     * the tap view active. An unsupported mode is replaced by NONE and the method returns false.
     */
    public boolean setGestureMode(FocusListener which, GestureMode newValue) {
        if (which.supports(newValue)) {
            gestureModes.put(which, newValue);
            switch (which) {
                case TAP:
                case LONG_TAP:
                    tapGesture.setActive(gestureModes.get(FocusListener.TAP) != GestureMode.NONE ||
                            gestureModes.get(FocusListener.LONG_TAP) != GestureMode.NONE);
                    break;
                case PINCH:
                    pinchGesture.setActive(gestureModes.get(FocusListener.PINCH) != GestureMode.NONE);
                    break;
                case SCROLL_HORIZONTAL:
                case SCROLL_VERTICAL:
                    scrollGesture.setActive(gestureModes.get(FocusListener.SCROLL_HORIZONTAL) != GestureMode.NONE ||
                            gestureModes.get(FocusListener.SCROLL_VERTICAL) != GestureMode.NONE);
                    break;
            }
            return true;
        }
        setGestureMode(which, GestureMode.NONE);
        return false;
    }

    /**
     * The current shaderProvider is applied here, so one set before the view was attached is not
     * lost.
     */
    public void attachPreview() {
        cameraPreview = buildPreview(getContext(), this);
        if (cameraPreview != null)
            cameraPreview.setShaderProvider(shaderProvider);

        cameraController.setPreview(cameraPreview);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cameraPreview == null) {
            attachPreview();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void openZsd() {
        cameraController.openZSD(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isReady()) return true;
        if (this.touchable) {
            CameraOptions options = cameraController.getCameraOptions();
            Gesture gesture = null;
            if (pinchGesture.onTouchEvent(event)) {
                CameraLogger.INSTANCE.logger.error("onTouchEvent, pinch!");
                gesture = pinchGesture;
            } else if (scrollGesture.onTouchEvent(event)) {
                CameraLogger.INSTANCE.logger.error("onTouchEvent scroll!");
                gesture = scrollGesture;
            } else if (tapGesture.onTouchEvent(event)) {
                CameraLogger.INSTANCE.logger.error("onTouchEvent tap!");
                gesture = tapGesture;
            }
            if (gesture != null) {
                applyGesture(gesture, options);
                return true;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CameraSize cameraSize = cameraController.getPreviewSizeForView();
        if (cameraSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        float cameraPreviewWidth = cameraSize.width + 0f;
        float cameraPreviewHeight = cameraSize.height + 0f;
        CameraLogger.INSTANCE.logger.error("cameraView onMeasure: " + cameraPreviewWidth + "X" + cameraPreviewHeight);

        ViewGroup.LayoutParams originalParams = getLayoutParams();

        // Without wrap content, EXACTLY is loosened to AT_MOST so the view can shrink inside its
        // bounds to keep the preview ratio.
        if (!cameraPreview.isWrapContent()) {
            if (widthMode == MeasureSpec.EXACTLY) {
                widthMode = MeasureSpec.AT_MOST;
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                heightMode = MeasureSpec.AT_MOST;
            }
        } else {
            // A match_parent dimension measured as AT_MOST is treated as fixed.
            if (widthMode == MeasureSpec.AT_MOST && originalParams.width == LayoutParams.MATCH_PARENT) {
                widthMode = MeasureSpec.EXACTLY;
            }
            if (heightMode == MeasureSpec.AT_MOST && originalParams.height == LayoutParams.MATCH_PARENT) {
                heightMode = MeasureSpec.EXACTLY;
            }
        }

        // Both dimensions fixed: the view takes them as given, and the preview ratio is not
        // applied.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Nothing to do.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // At least one dimension has wrapped content.
        // We have two targets. One (target) for the camera preview content, one (result) for the View.
        // We have to reconcile them.
        int resultWidth;
        int resultHeight;

        // Both unconstrained: the view takes the raw preview size, for example 1920x1080.
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            // Both have wrapped content.
            // Let the camera preview decide the dimensions.
            resultWidth = (int) cameraPreviewWidth;
            resultHeight = (int) cameraPreviewHeight;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(resultWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // At least one asks for a certain value.
        // Let's measure other's value for our target aspect ratio
        float cameraPreviewRatio = cameraPreviewHeight / cameraPreviewWidth; // invert this ratio like HEIGHT/WIDTH.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            // one has wrapped content.
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                resultHeight = height; // This gets enforced.
                resultWidth = (int) (resultHeight / cameraPreviewRatio);
            } else {
                resultWidth = width; // This gets enforced.
                resultHeight = (int) (resultWidth * cameraPreviewRatio);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(resultWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            // One has fixed value, one is at most.
            boolean adjustWidth = widthMode == MeasureSpec.AT_MOST;
            // Height fixed at 1000 with at most 1080 width gives min(1777, 1080) = 1080, so the
            // cap can make the result depart from the preview ratio.
            if (adjustWidth) {
                // The height is fixed: fit the width to it, capped at the max width.
                resultHeight = height;
                resultWidth = Math.min((int) (height / cameraPreviewRatio), width);
            } else {
                // The width is fixed: fit the height to it, capped at the max height.
                resultWidth = width;
                resultHeight = Math.min((int) (width * cameraPreviewRatio), height);
            }
        } else {
            // Both are AT_MOST
            // Stretch to the biggest available region without overflowing.
            // Region is our parent dimensions.
            float parentRatio = height / (float) width;
            boolean adjustHeight = parentRatio >= cameraPreviewRatio;
            if (adjustHeight) {
                resultWidth = width;
                resultHeight = (int) (resultWidth * cameraPreviewRatio);
            } else {
                resultHeight = height;
                resultWidth = (int) (resultHeight / cameraPreviewRatio);
            }
        }

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(resultWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The action comes from gestureModes for the gesture's type. Focus uses only the first touch
     * point. Zoom is computed within 0..1 and exposure within the camera's bounds, and each is
     * sent only when the value changed; any other mode does nothing.
     */
    public final void applyGesture(Gesture gesture, CameraOptions options) {
        GestureMode action = gestureModes.get(gesture.getGestureType());
        PointF[] points = gesture.getPoints();
        switch (action) {
            case TAKE_PICTURE:
                cameraController.takePicture();
                break;
            case FOCUS:
            case FOCUS_WITH_MARKER:
                cameraController.startAutoFocus(gesture.getGestureType(), points[0]);
                break;
            case ZOOM:
                float zoomValue = cameraController.getZoomValue();
                float newZoomValue = gesture.computeValue(zoomValue, 0F, 1F);
                if (newZoomValue != zoomValue) {
                    cameraController.setZoom(newZoomValue, points, true);
                }
                break;
            case EXPOSURE_CORRECTION:
                float EVvalue = cameraController.getExposureCorrectionValue();
                float newEVvalue = gesture.computeValue(EVvalue, options.exposureCorrectionMin, options.exposureCorrectionMax);
                if (newEVvalue != EVvalue) {
                    float[] bounds = new float[]{options.exposureCorrectionMin, options.exposureCorrectionMax};
                    cameraController.setExposureCorrection(newEVvalue, bounds, points, true);
                }
                break;
        }
    }

    /**
     * With audio ON, a manifest without RECORD_AUDIO throws IllegalStateException, while a missing
     * package skips that check. Below API 23 permissions are granted at install, so it returns
     * true. Otherwise it returns false whenever CAMERA is not granted, whether or not a request
     * was made.
     */
    public boolean checkPermissions(AudioMode audio) {
        if (audio == AudioMode.ON) {
            try {
                PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_PERMISSIONS);
                boolean found = false;
                for (String p : info.requestedPermissions) {
                    if (p.equals(Manifest.permission.RECORD_AUDIO)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    throw new IllegalStateException("checkPermissionsManifestOrThrow");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Package info unavailable: skip the manifest check.
            }
        }

        if (Build.VERSION.SDK_INT < 23) return true;
        boolean needCamera = getContext().checkSelfPermission(Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED;
        if (needCamera) {
            if (shouldRequestPermissions) {
                // First find our Activity
                Context context = getContext();
                Activity activity = null;
                // Walks the whole wrapper chain and keeps overwriting, so the innermost Activity
                // found is the one used.
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                List<String> permissions = new ArrayList<>();
                if (needCamera) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                if (activity != null) {
                    // The request uses code 16; with no Activity in the chain, no request is made.
                    activity.requestPermissions(permissions.toArray(new String[permissions.size()]), 16);
                }
            }
            return false;
        }
        return true;
    }

    public final CameraController getCameraController() {
        return this.cameraController;
    }

    /**
     * TEXTURE needs hardware acceleration; without it, or for any type not listed, a GL surface is
     * built and preview is updated to match.
     */
    public PreviewSurface buildPreview(Context context, ViewGroup parent) {
        CameraLogger.INSTANCE.logger.error("camera - preview:isHardwareAccelerated:" + isHardwareAccelerated());
        switch (preview) {
            case GL_SURFACE:
                return new GlSurfacePreview(context, parent, null);
            case SURFACE:
                return new SurfacePreview(context, parent, null);
            case TEXTURE:
                if (isHardwareAccelerated()) {
                    return new TexturePreview(context, parent, null);
                } else {
                    preview = PreviewType.GL_SURFACE;
                    return new GlSurfacePreview(context, parent, null);
                }
        }
        preview = PreviewType.GL_SURFACE;
        return new GlSurfacePreview(context, parent, null);
    }

    public PreviewSurface getCameraPreview() {
        return cameraPreview;
    }

    /**
     * The sound object is created lazily and captured in a final local, so the queued task plays
     * even if destroy later nulls the field; playback runs on the FrameProcessorsWorker executor,
     * not the main thread.
     */
    public void playStartSound() {
        if (playSounds) {
            if (cameraActionSound == null) {
                cameraActionSound = new ShutterSound();
            }
            final CameraActionSound sound = cameraActionSound;
            FrameProcessorsWorker.execute(new Runnable() {
                @Override
                public void run() {
                    sound.playStartSound();
                }
            });
        }
    }

    public void playStopSound() {
        if (playSounds) {
            if (cameraActionSound == null) {
                cameraActionSound = new ShutterSound();
            }
            final CameraActionSound sound = cameraActionSound;
            FrameProcessorsWorker.execute(new Runnable() {
                @Override
                public void run() {
                    sound.playStopSound();
                }
            });
        }
    }

    /**
     * A change of audio mode while the controller is not in state 0 must pass checkPermissions, or
     * the camera is closed instead; in state 0 the mode is stored without any check.
     */
    public void setAudio(AudioMode audio) {
        boolean isOff = this.cameraController.getState() == 0;
        if (audio != getAudio() && !isOff && !checkPermissions(audio)) {
            close();
        } else {
            this.cameraController.setAudio(audio);
        }
    }

    public void setCameraActionSound(CameraActionSound cameraActionSound) {
        this.cameraActionSound = cameraActionSound;
    }

    public void setDisplayOffset(int offset) {
        this.cameraController.setDisplayOffset(offset);
    }

    public void setDisplayOrientation(int displayOrientation) {
        this.cameraController.setDisplayOrientation(displayOrientation);
    }

    /**
     * Ignored while no camera options exist. Otherwise the value is clamped to the camera's range:
     * for example, 5 with bounds -2..2 becomes 2.
     */
    public void setExposureCorrection(float valueToSet) {
        CameraOptions options = getCameraOptions();
        if (options == null) return;
        float minValue = options.exposureCorrectionMin;
        float maxValue = options.exposureCorrectionMax;
        if (valueToSet < minValue) valueToSet = minValue;
        if (valueToSet > maxValue) valueToSet = maxValue;
        float[] bounds = new float[]{minValue, maxValue};
        this.cameraController.setExposureCorrection(valueToSet, bounds, null, false);
    }

    public void setFacing(Facing facing) {
        this.cameraController.setFacing(facing);
    }

    public void setFlash(FlashMode flash) {
        this.cameraController.setFlash(flash);
    }

    public void setGrid(GridMode grid) {
        this.gridView.setGridMode(grid);
    }

    public void setGridColor(int color) {
        this.gridView.setGridColor(color);
    }

    public void setHdr(HdrMode hdr) {
        this.cameraController.setHdr(hdr);
    }

    public void setIsTouchable(boolean isTouchable) {
        this.touchable = isTouchable;
    }

    /**
     * Detaching from the old lifecycle stops events arriving twice. A newly added androidx
     * observer is replayed up to the owner's current state, so adding it to a resumed owner calls
     * open at once.
     */
    public void setLifecycleOwner(final LifecycleOwner owner) {
        CameraLogger.INSTANCE.logger.error("CameraView - setLifecycleOwner, enter");
        if (lifecycle != null) {
            CameraLogger.INSTANCE.logger.error("CameraView - setLifecycleOwner, remove old observer");
            lifecycle.removeObserver(this);
        }
        lifecycle = owner.getLifecycle();
        lifecycle.addObserver(this);
    }

    public void setLocation(Location location) {
        this.cameraController.setLocation(location);
    }

    public void setPictureRotation(int rotation) {
        this.cameraController.setPictureRotation(rotation);
    }

    public void setPictureSize(SizeSorter sizeSelector) {
        this.cameraController.setPictureSizeSelector(sizeSelector);
    }

    /**
     * The flag is stored for this view's own sounds, while the controller is always told false.
     */
    public void setPlaySounds(boolean playSounds) {
        if (playSounds
                && (Build.VERSION.SDK_INT >= 17 || this.cameraController.getAudio() == AudioMode.OFF)) {
            playSounds = true;
        }
        this.playSounds = playSounds;
        this.cameraController.setPlaySounds(false);
    }

    /**
     * Stored even before a preview exists, so attachPreview can apply it later.
     */
    public void setShaderProvider(ShaderProvider shaderProvider) {
        this.shaderProvider = shaderProvider;
        if (this.cameraPreview != null) {
            this.cameraPreview.setShaderProvider(shaderProvider);
        }
    }

    public void setSnapshotMaxHeight(int maxHeight) {
        this.cameraController.setSnapshotMaxHeight(maxHeight);
    }

    public void setSnapshotMaxWidth(int maxWidth) {
        this.cameraController.setSnapshotMaxWidth(maxWidth);
    }

    /**
     * Swaps the overlay tap view and reapplies the stored tap mode to make it active; focus
     * markers then go to the new view through the tapGesture field.
     */
    public void setTapGestureLayout(Gesture tapLayout) {
        if (tapGestureMode != null) {
            if (tapGesture != null) {
                removeView(tapGesture);
            }
            tapGesture = tapLayout;
            addView(tapLayout);

            setGestureMode(FocusListener.TAP, tapGestureMode);
        }
    }

    public void setWhiteBalance(WhiteBalanceMode whiteBalance) {
        this.cameraController.setWhiteBalance(whiteBalance);
    }

    public void setYuvPictureFormat(int format) {
        if (this.cameraController != null) {
            this.cameraController.setYuvPictureFormat(format);
        }
    }

    public void setRealTimeYuvFrameFormat(int format) {
        if (this.cameraController != null) {
            this.cameraController.setRealTimeYuvFrameFormat(format);
        }
    }

    /**
     * Clamped to 0..1, for example 1.4 becomes 1, and sent with no finger points.
     */
    public void setZoom(float valueToSet) {
        if (valueToSet < 0) valueToSet = 0;
        if (valueToSet > 1) valueToSet = 1;
        this.cameraController.setZoom(valueToSet, null, false);
    }

    public void clearFrameListeners() {
        this.frameListeners.clear();
    }

    public AudioMode getAudio() {
        return this.cameraController.getAudio();
    }

    public CameraOptions getCameraOptions() {
        return this.cameraController.getCameraOptions();
    }

    public float getExposureCorrection() {
        return this.cameraController.getExposureCorrectionValue();
    }

    public Facing getFacing() {
        return this.cameraController.getFacing();
    }

    public FlashMode getFlash() {
        return this.cameraController.getFlash();
    }

    public GridMode getGrid() {
        return this.gridView.getGridMode();
    }

    public int getGridColor() {
        return this.gridView.getGridColor();
    }

    public HdrMode getHdr() {
        return this.cameraController.getHdr();
    }

    public Location getLocation() {
        return this.cameraController.getLocation();
    }

    public CameraSize getPictureSize() {
        return this.cameraController.getPictureSize();
    }

    public boolean getPlaySounds() {
        return this.playSounds;
    }

    /**
     * Null before the view has been laid out or before the controller has an uncropped size;
     * otherwise the size is cropped by SizeSelectors.computeCrop to the view's own aspect ratio.
     */
    public CameraSize getSnapshotSize() {
        if (getWidth() == 0 || getHeight() == 0) return null;
        CameraSize uncropped = cameraController.getUncroppedSnapshotSize();
        if (uncropped == null) return null;

        Rect crop = SizeSelectors.computeCrop(uncropped, AspectRatio.of(getWidth(), getHeight()));
        return new CameraSize(crop.width(), crop.height());
    }

    public List<CameraSize> getSupportPreviewSizeList() {
        if (cameraController != null) {
            return cameraController.getSupportPreviewSizeList();
        }
        return null;
    }

    public WhiteBalanceMode getWhiteBalance() {
        return this.cameraController.getWhiteBalance();
    }

    public float getZoom() {
        return this.cameraController.getZoomValue();
    }

    /**
     * Dispatches on the control's runtime type; any other Control is ignored, and a PreviewType is
     * only stored.
     */
    public void set(Control control) {
        if (control instanceof AudioMode) {
            setAudio((AudioMode) control);
        } else if (control instanceof Facing) {
            setFacing((Facing) control);
        } else if (control instanceof FlashMode) {
            setFlash((FlashMode) control);
        } else if (control instanceof GridMode) {
            setGrid((GridMode) control);
        } else if (control instanceof HdrMode) {
            setHdr((HdrMode) control);
        } else if (control instanceof WhiteBalanceMode) {
            setWhiteBalance((WhiteBalanceMode) control);
        } else if (control instanceof PreviewType) {
            setPreview((PreviewType) control);
        }
    }

    /**
     * Read only by buildPreview, which runs on the first attach.
     */
    public void setPreview(PreviewType preview) {
        this.preview = preview;
    }

    public void setPreviewStreamSize(SizeSorter sizeSelector) {
        this.cameraController.setPreviewStreamSizeSelector(sizeSelector);
    }

    public void takePicture() {
        this.cameraController.takePicture();
    }

    /**
     * opened must be set first, because openCamera returns early while it is false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void open() {
        opened = true;
        openCamera();
    }

}
