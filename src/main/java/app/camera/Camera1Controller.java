/*
 * Drives a device camera through the android.hardware.Camera API for the CameraController base
 * class. onStart picks a camera id, opens it, writes one batch of parameters and the display
 * orientation, then binds the preview surface and starts preview if the surface is already
 * available. The surface callbacks cover the opposite order, and onStop undoes everything. Most
 * setters store the new value in a field at once and schedule a runnable that reads, changes and
 * writes back Camera.Parameters, so a camera opened later still picks the value up in onStart.
 * Frames arrive in onPreviewFrame and pictures in onPictureResult. mPreviewStreamSize and
 * mCaptureSize are guarded by getInstanceLock, and the static boundSurface is shared by every
 * instance.
 */
package app.camera;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.os.Build;
import android.view.SurfaceHolder;

import app.camera.controls.AudioMode;
import app.camera.controls.Facing;
import app.camera.controls.FlashMode;
import app.camera.controls.FocusListener;
import app.camera.controls.HdrMode;
import app.camera.controls.WhiteBalanceMode;
import app.camera.params.ExtraParam;
import app.camera.params.IntExtraParam;
import app.camera.params.StringExtraParam;
import pridavia.log.CameraLogger;
import tracking.report.EventReporter;
import com.welsato.common.camera.sdk.CameraCallbacks;
import com.welsato.common.camera.sdk.CameraController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Camera1Controller extends CameraController implements Camera.PreviewCallback, Camera.ErrorCallback, PictureRecorder.PictureResultListener {

    /**
     * Static, so one value is shared by all instances. It holds the preview output last attached
     * in bindToSurface, is compared by identity in shouldBindToSurface and onSurfaceDestroyed, and
     * is cleared by releaseCamera.
     */
    public static Object boundSurface;
    /**
     * Index passed to Camera.open. For Facing.EXTERNAL it must be set before onStart; for other
     * facings collectCameraId overwrites it with the first matching camera.
     */
    public int cameraId;
    /**
     * Null until onStart opens a camera and again after onStop or releaseCamera; most scheduled
     * runnables check it first.
     */
    public Camera camera;
    /**
     * True only after enableShutterSound(false) succeeded; notifyShutter reads it to decide
     * whether the app plays its own shutter sound.
     */
    public boolean shutterSoundDisabled;

    public Camera1Controller(Facing facing, CameraCallbacks callbacks) {
        super(facing, callbacks);
        mMapper = new ValueMapper();
    }

    // ----------------------------------------------
    // preview function
    // ----------------------------------------------
    @Override
    public void onSurfaceAvailable() {
        CameraLogger.INSTANCE.e("Camera1 - onSurfaceAvailable shouldBindToSurface start");

        initHandler();
        // Whichever comes last, the surface or the opened camera, does the binding: this runnable
        // returns when no camera is open yet, and onStart ends with the same bind and preview
        // checks.
        schedule(null, false, new Runnable() {
            @Override
            public void run() {
                CameraLogger.INSTANCE.d("Camera1 - onSurfaceAvailable shouldBindToSurface: " + shouldBindToSurface() +
                        "; canStartPreview:" + canStartPreview() + "; camera: " + camera);
                if (camera == null) return;
                if (shouldBindToSurface()) {
                    bindToSurface();
                }
                if (canStartPreview()) {
                    startPreview("onSurfaceAvailable");
                }
            }
        });
    }

    @Override
    public void onSurfaceDestroyed() {
        CameraLogger.INSTANCE.e("Camera1 - onSurfaceDestroyed");

        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // Stops only when no surface is recorded as bound, when the preview has no
                // surface, or when the preview's surface is the bound one; otherwise the surface
                // in use is not the destroyed one and preview keeps running.
                if (boundSurface == null || mPreview.getSurface() == null || mPreview.getSurface() == boundSurface) {
                    stopPreview();
                    if (mIsBound) unbindSurface();
                }
            }
        });
    }

    @Override
    public void onSurfaceChanged() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // Held for the whole check-and-restart so other readers of mPreviewStreamSize and
                // mCaptureSize never see a half-updated pair.
                synchronized (getInstanceLock()) {
                    CameraLogger.INSTANCE.e("Camera1 - onSurfaceChanged isBound: " + mIsBound
                            + "; mPreviewStreamSize: " + mPreviewStreamSize);
                    if (camera != null && isActive()) {
                        CameraSize newSize = computePreviewStreamSize(
                                convertSizes(camera.getParameters().getSupportedPreviewSizes()));
                        // Preview is restarted only when the computed stream size differs. It must
                        // be stopped before the sizes change, because startPreview writes both
                        // sizes into the parameters.
                        if (newSize.equals(mPreviewStreamSize)) {
                            CameraLogger.INSTANCE.d("updateStreamSize, size not changed");
                            return;
                        }
                        stopPreview();
                        mCaptureSize = computeCaptureSize();
                        mPreviewStreamSize = newSize;
                        startPreview("updateStreamSize");
                    }
                }
            }
        });
    }

    @Override
    public void tryStartPreview() {
        if (canStartPreview()) startPreview("from user");
    }

    @Override
    public void tryStopPreview() {
        // Uses the same condition as starting: the camera is available and a surface is bound.
        if (canStartPreview()) stopPreview();
    }

    @Override
    public void updateStreamSize() {
        // Runs on the caller's thread, not through schedule, and only recomputes the stream size;
        // the running preview is not restarted.
        if (camera != null) {
            synchronized (getInstanceLock()) {
                mPreviewStreamSize = computePreviewStreamSize(convertSizes(camera.getParameters().getSupportedPreviewSizes()));
            }
        }
    }

    public void stopPreview() {
        // Resetting the format and frame manager first means a later startPreview reallocates
        // buffers. The callback is detached before stopping so no further frames arrive, and any
        // exception is swallowed, including the NullPointerException from a null camera.
        mPreviewFormat = 0;
        if (mFrameManager != null) mFrameManager.reset();
        try {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        } catch (Exception ignore) {
        }
        CameraLogger.INSTANCE.e("Camera1 - stopPreview");
    }

    /**
     * A failed release is only logged; the fields are cleared regardless, so later code treats the
     * camera as closed.
     */
    public final void releaseCamera() {
        CameraLogger.INSTANCE.e("Camera1 - destroyCamera");
        try {
            camera.release();
        } catch (Exception e) {
            CameraLogger.INSTANCE.e("Camera1 - destroyCamera release: " + e);
        }
        camera = null;
        mCameraOptions = null;
        boundSurface = null;
    }

    /**
     * Tries only when CameraInfo reports the shutter sound can be disabled.
     * enableShutterSound(false) returns whether that worked, and a RuntimeException counts as
     * failure, so the flag ends true only on a confirmed success.
     */
    public void disableShutterSound() {
        int version = Build.VERSION.SDK_INT;
        boolean disabled = false;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        if (cameraInfo.canDisableShutterSound) {
            try {
                disabled = camera.enableShutterSound(false);
            } catch (RuntimeException e) {
                disabled = false;
            }
        }

        if (!disabled) {
            CameraLogger.INSTANCE.v("disableSystemShutterSound fail");
            shutterSoundDisabled = false;
        } else {
            CameraLogger.INSTANCE.e("disableSystemShutterSound success");
            shutterSoundDisabled = true;
        }
    }


    @Override
    public final boolean collectCameraId() {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        CameraLogger.INSTANCE.e("number of cameras: " + numberOfCameras);
        if (mFacing == Facing.EXTERNAL) {
            CameraLogger.INSTANCE.e("check cameraId: " + cameraId);
            if (cameraId < numberOfCameras) {
                Camera.getCameraInfo(cameraId, ci);
                mSensorOffset = ci.orientation;
                return true;
            } else {
                CameraLogger.INSTANCE.v("cameraId: " + cameraId + " doesn't exit");
                return false;
            }
        } else {
            //noinspection WrongConstant
            int internal = (int) mMapper.map(mFacing);
            for (int i = 0; i < numberOfCameras; i++) {
                try {
                    Camera.getCameraInfo(i, ci);
                    if (ci.facing == internal) {
                        mSensorOffset = ci.orientation;
                        cameraId = i;
                        CameraLogger.INSTANCE.e("sensor orientation: " + mSensorOffset + ", mCameraId: " + cameraId);
                        return true;
                    }
                } catch (RuntimeException e) {
                    CameraLogger.INSTANCE.v("collectCameraId e:" + e);
                }
            }
            return false;
        }
    }

    /**
     * Attaches the preview's SurfaceHolder or SurfaceTexture to the camera, then computes the
     * capture and preview stream sizes. Any other output type reports a failed preview and throws
     * RuntimeException, and an IOException is wrapped as CameraException(e, 5). boundSurface is
     * set only after a successful attach, and mIsBound only after the sizes exist, so
     * canStartPreview never passes while they are null.
     */
    public void bindToSurface() {
        CameraLogger.INSTANCE.e("Camera1 - bindToSurface");

        cameraPerfEvent.onPreviewStart();

        Object output = mPreview.getSurface();
        try {
            if (output instanceof SurfaceHolder) {
                camera.setPreviewDisplay((SurfaceHolder) output);
            } else if (output instanceof SurfaceTexture) {
                CameraLogger.INSTANCE.d("Camera1 bindToSurface");
                camera.setPreviewTexture((SurfaceTexture) output);
            } else {
                CameraLogger.INSTANCE.e("Camera1 - bindToSurface: Unknown CameraPreview output class");
                cameraPerfEvent.onPreviewEnd(getCameraIdString(), false);
                throw new RuntimeException("Unknown CameraPreview output class.");
            }
            boundSurface = output;
        } catch (IOException e) {
            cameraPerfEvent.onPreviewEnd(getCameraIdString(), false);
            throw new CameraException(e, 5);
        }

        synchronized (getInstanceLock()) {
            mCaptureSize = computeCaptureSize();
            mPreviewStreamSize = computePreviewStreamSize(
                    convertSizes(camera.getParameters().getSupportedPreviewSizes()));
        }
        mIsBound = true;
    }

    /**
     * Null in gives null out. Entries that compare equal are kept once, in first-seen order, so
     * [640x480, 640x480, 1280x720] becomes [640x480, 1280x720].
     */
    public List<CameraSize> convertSizes(List<Camera.Size> inputSizes) {
        if (inputSizes == null) return null;
        List<CameraSize> outputSizes = new ArrayList<>(inputSizes.size());
        for (Camera.Size size : inputSizes) {
            CameraSize add = new CameraSize(size.width, size.height);
            if (!outputSizes.contains(add)) outputSizes.add(add);
        }
        return outputSizes;
    }

    @Override
    public List<CameraSize> getSupportPreviewSizeList() {
        if (camera != null) {
            return convertSizes(camera.getParameters().getSupportedPreviewSizes());
        } else {
            return null;
        }
    }

    public boolean shouldBindToSurface() {
        // Binding is needed when nothing is bound yet, or when the preview now reports a non-null
        // surface that is not, by identity, the one already attached.
        return isCameraAvailable() && mPreview != null && mPreview.isAvailable() && (!mIsBound ||
                (mPreview.getSurface() != null && mPreview.getSurface() != boundSurface));
    }

    @Override
    public boolean isCameraAvailable() {
        // During STARTING the camera counts as available only once the Camera object exists; any
        // state not listed returns false.
        switch (mState) {
            case STATE_STOPPING:
            case STATE_STOPPED:
                return false;

            case STATE_STARTING:
                return camera != null;

            case STATE_STARTED:
                return true;
        }
        return false;
    }

    public void unbindSurface() {
        // The flag and sizes are cleared before detaching, so canStartPreview is false even if the
        // detach fails; every exception is swallowed, including the unknown-type one.
        mIsBound = false;
        synchronized (getInstanceLock()) {
            mPreviewStreamSize = null;
            mCaptureSize = null;
        }
        try {
            if (mPreview.getSurfaceType() == SurfaceHolder.class) {
                camera.setPreviewDisplay(null);
            } else if (mPreview.getSurfaceType() == SurfaceTexture.class) {
                camera.setPreviewTexture(null);
            } else {
                throw new RuntimeException("Unknown CameraPreview output class.");
            }
        } catch (Exception ignored) {
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // onStart / onStop

    @Override
    public void onStop() {
        CameraLogger.INSTANCE.e("Camera1 onStop, this : " + this);

        cameraPerfEvent.onStopStart();

        boolean stopSucceeded = true;
        mIsFirstFrame = false;
        // A pending focus reset would touch the released camera, so it is cancelled first.
        mHandler.getHandler().removeCallbacks(focusResetTask);
        try {
            if (camera != null) {
                CameraLogger.INSTANCE.d("Camera1 onStop, before stopPreview");
                stopPreview();
                CameraLogger.INSTANCE.d("Camera1 onStop, after stopPreview");
                if (mIsBound) unbindSurface();
                CameraLogger.INSTANCE.d("Camera1 onStop, before destroy");
                releaseCamera();
            }
        } catch (Exception e) {
            stopSucceeded = false;
            CameraLogger.INSTANCE.v("Camera1 onStop, error: " + e);
        }

        mPictureRecorder = null;
        mCameraOptions = null;
        camera = null;
        synchronized (getInstanceLock()) {
            mPreviewStreamSize = null;
            mCaptureSize = null;
        }
        mIsBound = false;

        cameraPerfEvent.onStopEnd(getCameraIdString(), stopSucceeded);
    }

    @Override
    public void onStart() {
        CameraLogger.INSTANCE.e("performance_log, Camera1 - onStart isCameraAvailable: " + isCameraAvailable() + ", facing: " + getFacing() + ", this = " + this);
        // Runs before the open perf event starts, so a missing camera id throws CameraException(9)
        // without an open-end report.
        if (!collectCameraId()) throw new CameraException(9);

        cameraPerfEvent.onOpenStart();

        // Lets the first onPreviewFrame after this start report the end of preview startup.
        mIsFirstFrame = true;
        try {
            CameraLogger.INSTANCE.e("performance_log, Camera1- open start");
            camera = Camera.open(cameraId);
            CameraLogger.INSTANCE.e("performance_log, Camera1- open end");
            if (camera == null) {
                throw new IllegalStateException("failed to connected!");
            }
        } catch (Exception e) {
            CameraLogger.INSTANCE.v("open camera fail: " + e);
            cameraPerfEvent.onOpenEnd(getCameraIdString(), false);
            throw new CameraException(e, 1);
        }

        camera.setErrorCallback(this);

        // Options are built from the fresh parameters before the apply calls, which return false
        // while mCameraOptions is null. All settings go into one Parameters object written at
        // setParameters below; applyZoom also writes it once itself.
        sCameraOpenFailedCount = 0;
        Camera.Parameters params = camera.getParameters();
        mCameraOptions = new CameraOptions(params, false);
        chooseFocusMode(params);
        // Passing DEFAULT as the old value means an unsupported stored flash, white balance or HDR
        // mode falls back to DEFAULT.
        applyFlash(params, FlashMode.DEFAULT);
        applyLocation(params);
        applyWhiteBalance(params, WhiteBalanceMode.DEFAULT);
        applyHdr(params, HdrMode.DEFAULT);
        if (mOpenZSD) {
            enableZsd(params);
        }

        if (mZoomValue > 0) {
            applyZoom(params, mZoomValue);
        }
        disableShutterSound();
        applyExtraParams(params);
        setParameters(params);

        int offset = mDisplayOrientation;
        // -1 falls back to the computed offset(REF_SENSOR, REF_VIEW).
        if (offset == -1) offset = offset(REF_SENSOR, REF_VIEW);
        try {
            CameraLogger.INSTANCE.e("Camera1 - setDisplayOrientation: " + offset);
            // A failure here is rethrown as CameraException(1) without the original exception.
            camera.setDisplayOrientation(offset);
        } catch (Exception e) {
            throw new CameraException(1);
        }

        cameraPerfEvent.onOpenEnd(getCameraIdString(), true);

        // Binds and starts preview only if the surface already exists; otherwise
        // onSurfaceAvailable does this later.
        if (shouldBindToSurface()) bindToSurface();
        if (canStartPreview()) startPreview("onStart");//（startPreview开始拿数据。）
    }

    public boolean canStartPreview() {
        return isCameraAvailable() && mIsBound;
    }

    public String getCameraIdString() {
        // Only id 1 is reported as "1"; every other id, including 2 and above, is reported as "0".
        return cameraId == 1 ? "1" : "0";
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // apply params

    public boolean setParameters(Camera.Parameters parameters) {
        // Every failure, including one from a null camera, is reported and turned into false; the
        // parameters then stay as they were on the camera.
        try {
            camera.setParameters(parameters);
            return true;
        } catch (Exception e) {
            EventReporter.reportError();
            CameraLogger.INSTANCE.e("setParameters Exception !!");
            return false;
        }
    }

    /**
     * If the requested mFlash is unsupported, the params are untouched and mFlash reverts to
     * oldFlash, so the field keeps matching the camera. applyWhiteBalance and applyHdr follow the
     * same rule.
     */
    public boolean applyFlash(Camera.Parameters params, FlashMode oldFlash) {
        if (mCameraOptions == null) return false;
        if (mCameraOptions.supports(mFlash)) {
            //noinspection WrongConstant
            params.setFlashMode((String) mMapper.map(mFlash));
            return true;
        } else {
            mFlash = oldFlash;
            return false;
        }
    }

    /**
     * A null location leaves the GPS fields untouched. The result is always true, so callers
     * always write the parameters.
     */
    public boolean applyLocation(Camera.Parameters params) {
        if (mLocation != null) {
            params.setGpsLatitude(mLocation.getLatitude());
            params.setGpsLongitude(mLocation.getLongitude());
            params.setGpsAltitude(mLocation.getAltitude());
            params.setGpsTimestamp(mLocation.getTime());
            params.setGpsProcessingMethod(mLocation.getProvider());
        }
        return true;
    }

    public boolean applyWhiteBalance(Camera.Parameters params, WhiteBalanceMode oldWB) {
        if (mCameraOptions == null) return false;
        if (mCameraOptions.supports(mWhiteBalance)) {
            //noinspection WrongConstant
            params.setWhiteBalance((String) mMapper.map(mWhiteBalance));
            return true;
        } else {
            mWhiteBalance = oldWB;
            return false;
        }
    }

    public boolean applyHdr(Camera.Parameters params, HdrMode oldHdr) {
        if (mCameraOptions == null) return false;
        if (mCameraOptions.supports(mHdr)) {
            //noinspection WrongConstant
            params.setSceneMode((String) mMapper.map(mHdr));
            return true;
        } else {
            mHdr = oldHdr;
            return false;
        }
    }

    /**
     * zoomValue is a fraction of the maximum zoom index. For example, 0.5 with getMaxZoom() 30
     * gives setZoom(15), and 0.33 with a maximum of 10 truncates to 3. It writes the parameters
     * itself, so callers that also call setParameters write them twice.
     */
    public boolean applyZoom(Camera.Parameters params, float zoomValue) {
        if (mCameraOptions == null) return false;
        if (!mCameraOptions.zoomSupported) {
            return false;
        } else {
            params.setZoom((int) (zoomValue * params.getMaxZoom()));
            setParameters(params);
            return true;
        }
    }

    public void enableZsd(Camera.Parameters params) {
        // Vendor-specific keys; they take effect only when the caller writes the parameters.
        params.set("zsd-mode", "on");
        params.set("mtk-cam-mode", 1);
    }

    /**
     * String and int extras are copied by key, and other ExtraParam types are skipped. A null set
     * returns false so callers skip the write; an empty set returns true.
     */
    public boolean applyExtraParams(Camera.Parameters params) {
        if (mExtraParams != null) {
            for (ExtraParam extra : mExtraParams) {
                if (extra instanceof StringExtraParam) {
                    params.set(extra.key, ((StringExtraParam) extra).value);
                } else if (extra instanceof IntExtraParam) {
                    params.set(extra.key, ((IntExtraParam) extra).value);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Preference order is continuous picture, then infinity, then fixed. If none is supported, the
     * focus mode already in params is kept.
     */
    public void chooseFocusMode(Camera.Parameters params) {
        List<String> modes = params.getSupportedFocusModes();
        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        }
    }

    // Clears the focus and metering areas after a tap-to-focus and restores the default focus mode
    public Runnable focusResetTask = new Runnable() {
        // AutoFocusTask posts this 3000 ms after a focus start. FocusEndCallback and onStop remove
        // it, so it runs only when autofocus never reports back in time.
        @Override
        public void run() {
            if (!isCameraAvailable()) return;
            if (mCameraCallbacks != null) {
                // Null listener and point, since the task is not tied to one request.
                mCameraCallbacks.dispatchOnFocusEnd(null, false, null);
            }
            camera.cancelAutoFocus();
            Camera.Parameters params = camera.getParameters();
            int maxF = params.getMaxNumFocusAreas();
            int maxE = params.getMaxNumMeteringAreas();
            if (maxF > 0) params.setFocusAreas(null);
            if (maxE > 0) params.setMeteringAreas(null);
            chooseFocusMode(params);
            setParameters(params);
        }
    };

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // take picture

    public final void takePictureInternal(final boolean isYUVBack) {
        CameraLogger.INSTANCE.e("Camera1 takePicture outside, is YUV Picture: " + isYUVBack);
        // The capture-start event is recorded on the caller's thread, even if the runnable later
        // returns because a capture is already running.
        cameraPerfEvent.onCaptureStart();
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                CameraLogger.INSTANCE.e("Camera1 takePicture inside, isTaking: " + isTakingPicture() + "; isZSD：" + mOpenZSD);
                if (isTakingPicture()) return;
                // With no capture size (nothing bound), the request fails through
                // onPictureResult(null), which dispatches CameraException(7).
                if (mCaptureSize == null) {
                    onPictureResult(null);
                    return;
                }
                // Set up a picture recorder
                final PictureParams params = new PictureParams();
                params.snapshot = false;
                Location lastLocation = mLocation;
                params.rotation = getPictureRotation();
                params.size = getPictureSize();
                params.facing = mFacing;
                // isYUVBack selects the YUV recorder, otherwise JPEG. This controller is the
                // result listener, so results arrive in onPictureResult; prepare must get the
                // capture size before start.
                mPictureRecorder = isYUVBack ? new YuvPictureRecorder(camera, params, Camera1Controller.this, 0) : new JpegPictureRecorder(camera, params, Camera1Controller.this, 0);
                mPictureRecorder.prepare(camera, mCaptureSize.width, mCaptureSize.height);
                mPictureRecorder.start();
            }
        });
    }

    @Override
    public void takePicture() {
        takePictureInternal(false);
    }

    @Override
    public void takePicture(Set<ExtraParam> extraParams) {
        takePictureInternal(false);
    }

    @Override
    public void takeRawPicture() {
        takePictureInternal(true);
    }

    @Override
    public void takeRawPicture(Set<ExtraParam> extraParams) {
        takePictureInternal(true);
    }

    @Override
    public void takePictureSnapshot(final PictureRecorder.PictureResultListener listener) {
        CameraLogger.INSTANCE.e("Camera1 takePictureSnapshot outside");
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                CameraLogger.INSTANCE.e("Camera1 takePictureSnapshot inside");
                if (isTakingPicture()) return;
                final PictureParams params = new PictureParams();
                Location lastLocation = mLocation;
                params.snapshot = true;
                params.facing = mFacing;
                params.size = getUncroppedSnapshotSize();
                params.rotation = 0;
                mPictureRecorder = new SnapshotRecorder(camera, params, Camera1Controller.this, Camera1Controller.this, listener, mPictureRotation);
                mPictureRecorder.start();
            }
        });
    }

    @Override
    public void onPictureResult(PictureParams result) {
        // Cleared first so a new capture can start as soon as this result is handled, even on
        // failure.
        mPictureRecorder = null;

        CameraLogger.INSTANCE.e("performance_log, Camera1 onPictureResult result: " + result);

        if (result == null || result.data == null) {
            // The YUV flag is true only for a non-null result whose format is not JPEG.
            cameraPerfEvent.onCaptureEnd(getCameraIdString(), mOpenZSD, result != null && result.format != ImageFormat.JPEG, false);
            dispatchError(new CameraException(7));
            return;
        }

        if(!result.snapshot) {
            cameraPerfEvent.onCaptureEnd(getCameraIdString(), mOpenZSD, result.format != ImageFormat.JPEG, true);
        }
        dispatchPictureResult(result);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // start preview &   API preview frame callbacks

    public void startPreview(String flag) {
        CameraLogger.INSTANCE.e("Camera1 - startPreview: " + flag + ", this: "  + Camera1Controller.this);
        mCameraCallbacks.onCameraPreviewStreamSizeChanged();
        CameraSize previewSize = getPreviewSizeForView();
        boolean wapflip = flip(REF_SENSOR, REF_VIEW);
        mPreview.setSize(previewSize.width, previewSize.height, wapflip);


        Camera.Parameters params = camera.getParameters();
        mPreviewFormat = params.getPreviewFormat();
        params.setPreviewSize(mPreviewStreamSize.width, mPreviewStreamSize.height);
        params.setPictureSize(mCaptureSize.width, mCaptureSize.height);
        setParameters(params);
        CameraLogger.INSTANCE.e("performance_log, camera1 - startPreview: ; previewSize : " + mPreviewStreamSize + "; previewSizeForView: " + previewSize + ", wapflip: " + wapflip + "\n; pictureSize: " + mCaptureSize
                 + ", displayOffset: " + mDisplayOffset + ", mDeviceOrientation: " + mDeviceOrientation);
        // Clearing first, then registering, drops any earlier registration before the buffers are
        // allocated for the new format and size.
        camera.setPreviewCallbackWithBuffer(null);
        camera.setPreviewCallbackWithBuffer(Camera1Controller.this);
        mFrameManager.allocate(ImageFormat.getBitsPerPixel(mPreviewFormat), mPreviewStreamSize);
        try {
            camera.startPreview();
        } catch (Exception e) {
            CameraLogger.INSTANCE.v("Camera1 - startPreview: " + flag + " error: " + e + "; reason: 5");
            throw new CameraException(e, 5);
        }
        CameraLogger.INSTANCE.d("Camera1 start preview");
    }

    @Override
    public void onError(int error, Camera camera) {
        int exc = 0;
        // A dead camera service is handled by a full stop and restart with no error dispatched.
        // EVICTED maps to code 6, and UNKNOWN or any other code to 0.
        if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
            stopImmediately();
            start();
            return;
        } else if (error == Camera.CAMERA_ERROR_UNKNOWN) {
            exc = 0;
        } else if (error == Camera.CAMERA_ERROR_EVICTED) {
            exc = 6;
        }
        // The camera is stopped and the error dispatched only when callbacks exist.
        if (mCameraCallbacks != null) {
            CameraLogger.INSTANCE.v("Camera1 onError, reason: " + exc);
            stopImmediately();
            dispatchError(new CameraException(exc));
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera1) {
        CameraLogger.INSTANCE.warn("camera1, preview frame arrives");
        // Null data is ignored and does not count as the first frame.
        if (data == null) {
            CameraLogger.INSTANCE.i("Camera1, onPreviewFrame, but data is null");
            return;
        }


        if (mIsFirstFrame) {
            cameraPerfEvent.onPreviewEnd(getCameraIdString(), true);
            CameraLogger.INSTANCE.e("performance_log, Camera1 first frame");
            mIsFirstFrame = false;
        }

        FrameManager frameManager = mFrameManager;
        // Frames are stamped with wall-clock milliseconds at arrival, not the sensor timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        getFrameRotation();
        // Reuse a pooled frame when one is available
        Frame frame = frameManager.framePool.poll();
        if (frame == null) {
            frame = new Frame(frameManager);
        }
        frame.data = data;
        frame.time = currentTimeMillis;
        dispatchFrame(frame);
    }

    @Override
    public void startAutoFocus(final FocusListener listener, PointF point) {
        // Zero metering sizes make AutoFocusTask use its default rectangle.
        startAutoFocus(listener, point, 0, 0);
    }

    @Override
    public void startAutoFocus(final FocusListener listener, PointF point, double meteringWidth, double meteringHeight) {
        int viewWidth = 0;
        int viewHeight = 0;
        // Width and height come from the preview view if there is one, else from the preview
        // stream size, else stay 0, which makes AutoFocusTask end with a failed focus. They are
        // read under the lock because the stream size is written under it.
        synchronized (getInstanceLock()) {
            if (mPreview != null && mPreview.isAvailable()) {
                if (mPreview.view != null) {
                    viewWidth = mPreview.view.getWidth();
                    viewHeight = mPreview.view.getHeight();
                } else if (mPreviewStreamSize != null){
                    viewWidth = mPreviewStreamSize.width;
                    viewHeight = mPreviewStreamSize.height;
                }
            }
        }

        cameraPerfEvent.onFocusStart();
        CameraLogger.INSTANCE.e("startAutoFocus viewWidthF: " + viewWidth + "; viewHeightF: " + viewHeight + ", point x= " + point.x + " y= " + point.y + ", meteringWidth = " + meteringWidth + ", meteringHeight = " + meteringHeight);
        schedule(null, true, new AutoFocusTask(this, listener, point, viewWidth, viewHeight, meteringWidth, meteringHeight));
    }

    @Override
    public void notifyShutter(final boolean shouldDispatch) {
        // The app plays its own sound only when the system shutter sound was disabled and sounds
        // are enabled; onShutter is told whether the app did not play one.
        final boolean playSound = shutterSoundDisabled && mPlaySounds;
        if (playSound) playShutterSound();
        mCameraCallbacks.onShutter(!playSound);
    }

    @Override
    public void addCallbackBuffer(final byte[] buffer) {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // A buffer handed back after the camera closed is dropped.
                if (camera != null) {
                    camera.addCallbackBuffer(buffer);
                }
            }
        });
    }

    @Override
    public void setAudio(AudioMode audio) {
        if (mAudio == audio) {
            return;
        }
        mAudio = audio;
    }

    @Override
    public void setPlaySounds(boolean playSounds) {
        mPlaySounds = playSounds;
        // Reapplies shutter sound disabling on the camera thread after mPlaySounds changes.
        schedule(mPlaySoundsTask, true, new Runnable() {
            @Override
            public void run() {
                disableShutterSound();
            }
        });
    }

    @Override
    public void resetFocusMode() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    try {
                        // Writes through camera.setParameters directly, so a failure is only
                        // logged here and not passed to EventReporter as setParameters would.
                        Camera.Parameters params = camera.getParameters();
                        chooseFocusMode(params);
                        camera.setParameters(params);
                    } catch (Exception e) {
                        CameraLogger.INSTANCE.e("resetFocusMode, getParameters Exception!");
                    }
                }
            }
        });
    }

    @Override
    public void openZSD(boolean open) {
        mOpenZSD = open;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // Only enabling writes parameters. With open false, just the flag changes, and it
                // still reaches the capture perf events and the next onStart.
                if (mOpenZSD && camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    enableZsd(params);
                    setParameters(params);
                }
            }
        });
    }

    @Override
    public void addExtraParams(Set<ExtraParam> extraParams) {
        // Stored first so onStart also applies the set; a null set writes nothing.
        mExtraParams = extraParams;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyExtraParams(params)) {
                        setParameters(params);
                    }
                }
            }
        });
    }

    @Override
    public void setZoom(float zoom, PointF[] fingers, boolean fromUser) {
        mZoomValue = zoom;
        schedule(mZoomTask, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyZoom(params, mZoomValue)) {
                        setParameters(params);
                        if (fromUser) {
                            mCameraCallbacks.dispatchOnZoomChanged(zoom, fingers);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setLocation(Location location) {
        Location old = mLocation;
        mLocation = location;
        schedule(mLocationTask, true, new Runnable() {
            @Override
            public void run() {
                // Written even when location is null, since applyLocation always returns true.
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    applyLocation(params);
                    setParameters(params);
                }
            }
        });
    }

    @Override
    public void setWhiteBalance(WhiteBalanceMode whiteBalance) {
        // old is taken before the assignment, so an unsupported mode reverts to the value held
        // before this call; setHdr and setFlash do the same.
        WhiteBalanceMode old = mWhiteBalance;
        mWhiteBalance = whiteBalance;
        schedule(mWhiteBalanceTask, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyWhiteBalance(params, old)) {
                        setParameters(params);
                    }
                }
            }
        });
    }

    @Override
    public void setHdr(HdrMode hdr) {
        HdrMode old = mHdr;
        mHdr = hdr;
        schedule(mHdrTask, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyHdr(params, old)) {
                        setParameters(params);
                    }
                }
            }
        });
    }

    @Override
    public void setFlash(FlashMode flash) {
        FlashMode old = mFlash;
        mFlash = flash;
        schedule(mFlashTask, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyFlash(params, old)) {
                        setParameters(params);
                    }
                }
            }
        });
    }

    @Override
    public void setExposureCorrection(float EVvalue,
                                      float[] bounds,
                                      PointF[] fingers,
                                      boolean fromUser) {
        schedule(mExposureCorrectionTask, true, new Runnable() {
            @Override
            public void run() {
                // No camera options means no open camera, so the request is dropped and nothing is
                // stored.
                if (mCameraOptions == null) return;
                if (!mCameraOptions.exposureSupported) return;
                float max = mCameraOptions.maxExposure;
                float min = mCameraOptions.minExposure;
                // The EV value is clamped to the camera's range, then divided by the step and
                // truncated. For example, with min -2, max 2 and step 0.5, an EV of 3 gives 2 and
                // index 4, and an EV of 1.9 gives 3.8, which truncates to 3.
                mExposureCorrectionValue = EVvalue < min ? min : (EVvalue > max ? max : EVvalue);
                Camera.Parameters params = camera.getParameters();
                params.setExposureCompensation((int)(mExposureCorrectionValue
                        / params.getExposureCompensationStep()));
                setParameters(params);
                if (fromUser && bounds != null) {
                    mCameraCallbacks.dispatchOnExposureCorrectionChanged(mExposureCorrectionValue, bounds, fingers);
                }
            }
        });
    }
}
