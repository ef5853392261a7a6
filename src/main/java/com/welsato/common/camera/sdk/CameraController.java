package com.welsato.common.camera.sdk;

import android.graphics.PointF;
import android.location.Location;
import android.media.MediaActionSound;

import app.camera.CameraException;
import app.camera.CameraOptions;
import app.camera.CameraPerfEvent;
import app.camera.CameraSize;
import app.camera.Frame;
import app.camera.FrameManager;
import app.camera.PictureParams;
import app.camera.PictureRecorder;
import app.camera.SizeSorter;
import app.camera.ValueMapper;
import app.camera.WorkerHandler;
import app.camera.controls.AudioMode;
import app.camera.controls.Facing;
import app.camera.controls.FlashMode;
import app.camera.controls.FocusListener;
import app.camera.controls.HdrMode;
import app.camera.controls.WhiteBalanceMode;
import app.camera.params.ExtraParam;
import app.camera.preview.PreviewSurface;
import pridavia.log.CameraLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The engine behind a CameraView: keeps the camera's settings and state, runs every camera
 * operation in order on its own worker thread (schedule), works out the preview and capture
 * sizes and the rotations between sensor, view and output, and reports back through
 * CameraCallbacks. Camera1Controller drives a concrete camera API under it.
 */
public abstract class CameraController implements PreviewSurface.SurfaceCallback {
    public static final int STATE_STOPPING = -1;
    public static final int STATE_STOPPED = 0;
    public static final int STATE_STARTING = 1;
    public static final int STATE_STARTED = 2;

    /** Reference frames of offset and flip: the sensor, the preview view and the output picture. */
    public static final int REF_SENSOR = 0;
    public static final int REF_VIEW = 1;
    public static final int REF_OUTPUT = 2;

    /** Failed opens in a row, reset by the next successful open. */
    public static int sCameraOpenFailedCount;

    /**
     * A pending settings change. schedule marks it while its action waits on the worker, so a
     * caller can tell whether the last change has been applied.
     */
    public static final class Task {
        public volatile boolean pending;
        private int queued;
    }

    public final CameraCallbacks mCameraCallbacks;
    public final CameraPerfEvent cameraPerfEvent = new CameraPerfEvent();
    public final FrameManager mFrameManager = new FrameManager();
    private final Object instanceLock = new Object();

    public WorkerHandler mHandler;
    public PreviewSurface mPreview;
    public CameraOptions mCameraOptions;
    public ValueMapper mMapper;
    public PictureRecorder mPictureRecorder;

    public volatile int mState = STATE_STOPPED;
    public Facing mFacing;
    public FlashMode mFlash = FlashMode.DEFAULT;
    public WhiteBalanceMode mWhiteBalance = WhiteBalanceMode.DEFAULT;
    public HdrMode mHdr = HdrMode.DEFAULT;
    public AudioMode mAudio = AudioMode.DEFAULT;
    public Location mLocation;
    public Set<ExtraParam> mExtraParams;
    public float mZoomValue;
    public float mExposureCorrectionValue;
    public boolean mPlaySounds = true;
    public boolean mOpenZSD;
    public boolean mIsBound;
    public boolean mIsFirstFrame;
    public int mPreviewFormat;
    public int yuvPictureFormat;
    public int realTimeYuvFrameFormat;

    public CameraSize mCaptureSize;
    public CameraSize mPreviewStreamSize;
    public SizeSorter mPictureSizeSelector;
    public SizeSorter mPreviewStreamSizeSelector;
    public int mSnapshotMaxWidth = Integer.MAX_VALUE;
    public int mSnapshotMaxHeight = Integer.MAX_VALUE;

    /** Degrees the sensor is turned against the device's natural orientation. */
    public int mSensorOffset;
    /** Degrees the display is turned against the natural orientation. */
    public int mDisplayOffset;
    /** Degrees the device is held turned. */
    public int mDeviceOrientation;
    /** A fixed preview rotation, or -1 to compute it. */
    public int mDisplayOrientation = -1;
    /** Rotation given to snapshots. */
    public int mPictureRotation;

    public final Task mZoomTask = new Task();
    public final Task mExposureCorrectionTask = new Task();
    public final Task mFlashTask = new Task();
    public final Task mWhiteBalanceTask = new Task();
    public final Task mHdrTask = new Task();
    public final Task mLocationTask = new Task();
    public final Task mPlaySoundsTask = new Task();

    private MediaActionSound shutterSound;

    public CameraController(Facing facing, CameraCallbacks callbacks) {
        this.mFacing = facing;
        this.mCameraCallbacks = callbacks;
    }

    // ----------------------------------------------------------------------------------------
    // what each camera API does

    public abstract void onSurfaceAvailable();

    public abstract void onSurfaceDestroyed();

    public abstract void onSurfaceChanged();

    public abstract void tryStartPreview();

    public abstract void tryStopPreview();

    public abstract void updateStreamSize();

    /** Finds the camera of mFacing and reads its sensor offset; false when there is none. */
    public abstract boolean collectCameraId();

    public abstract List<CameraSize> getSupportPreviewSizeList();

    public abstract boolean isCameraAvailable();

    /** Opens the camera; runs on the worker. */
    public abstract void onStart();

    /** Closes the camera; runs on the worker. */
    public abstract void onStop();

    public abstract void takePicture();

    public abstract void takePicture(Set<ExtraParam> extraParams);

    public abstract void takeRawPicture();

    public abstract void takeRawPicture(Set<ExtraParam> extraParams);

    public abstract void takePictureSnapshot(PictureRecorder.PictureResultListener listener);

    public abstract void startAutoFocus(FocusListener listener, PointF point);

    public abstract void startAutoFocus(FocusListener listener, PointF point, double meteringWidth, double meteringHeight);

    public abstract void notifyShutter(boolean shouldDispatch);

    public abstract void addCallbackBuffer(byte[] buffer);

    public abstract void setAudio(AudioMode audio);

    public abstract void setPlaySounds(boolean playSounds);

    public abstract void resetFocusMode();

    public abstract void openZSD(boolean open);

    public abstract void addExtraParams(Set<ExtraParam> extraParams);

    public abstract void setZoom(float zoom, PointF[] fingers, boolean fromUser);

    public abstract void setLocation(Location location);

    public abstract void setWhiteBalance(WhiteBalanceMode whiteBalance);

    public abstract void setHdr(HdrMode hdr);

    public abstract void setFlash(FlashMode flash);

    public abstract void setExposureCorrection(float value, float[] bounds, PointF[] fingers, boolean fromUser);

    // ----------------------------------------------------------------------------------------
    // worker thread and state

    public final void initHandler() {
        if (mHandler == null) {
            mHandler = WorkerHandler.get("CameraViewController");
        }
    }

    public final Object getInstanceLock() {
        return instanceLock;
    }

    /**
     * Runs action on the worker after the operations queued before it. With ensureAvailable it is
     * skipped when the camera is not available by then. task, when given, is pending until then.
     */
    public final void schedule(final Task task, final boolean ensureAvailable, final Runnable action) {
        initHandler();
        if (task != null) {
            synchronized (task) {
                task.queued++;
                task.pending = true;
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!ensureAvailable || isCameraAvailable()) {
                        action.run();
                    }
                } catch (CameraException e) {
                    dispatchError(e);
                } finally {
                    if (task != null) {
                        synchronized (task) {
                            if (--task.queued == 0) {
                                task.pending = false;
                            }
                        }
                    }
                }
            }
        });
    }

    /** Opens the camera on the worker and reports it opened, or the error. */
    public final void start() {
        CameraLogger.INSTANCE.e("CameraController start, state: " + mState);
        schedule(null, false, new Runnable() {
            @Override
            public void run() {
                if (mState >= STATE_STARTING) {
                    return;
                }
                mState = STATE_STARTING;
                try {
                    onStart();
                    mState = STATE_STARTED;
                    mCameraCallbacks.dispatchOnCameraOpened(mCameraOptions);
                } catch (CameraException e) {
                    sCameraOpenFailedCount++;
                    mState = STATE_STOPPED;
                    throw e;
                }
            }
        });
    }

    /** Closes the camera on the worker and reports it closed. */
    public final void stop() {
        CameraLogger.INSTANCE.e("CameraController stop, state: " + mState);
        schedule(null, false, new Runnable() {
            @Override
            public void run() {
                stopImmediately();
            }
        });
    }

    /** Closes the camera on the calling thread. */
    public final void stopImmediately() {
        if (mState <= STATE_STOPPED) {
            return;
        }
        mState = STATE_STOPPING;
        try {
            onStop();
        } finally {
            mState = STATE_STOPPED;
            mCameraCallbacks.dispatchOnCameraClosed();
        }
    }

    /** Closes the camera and ends the worker thread. */
    public final void destroy() {
        stopImmediately();
        if (mHandler != null) {
            mHandler.quit();
            mHandler = null;
        }
        if (shutterSound != null) {
            shutterSound.release();
            shutterSound = null;
        }
    }

    public final int getState() {
        return mState;
    }

    public final boolean isActive() {
        return mState > STATE_STOPPED;
    }

    public final boolean isTakingPicture() {
        return mPictureRecorder != null;
    }

    // ----------------------------------------------------------------------------------------
    // dispatch

    public final void dispatchError(CameraException exception) {
        CameraLogger.INSTANCE.e("CameraController error: " + exception);
        mCameraCallbacks.dispatchError(exception);
    }

    public final void dispatchPictureResult(PictureParams result) {
        mCameraCallbacks.dispatchOnPictureTaken(result);
    }

    public final void dispatchFrame(Frame frame) {
        mCameraCallbacks.dispatchFrame(frame);
    }

    public final void playShutterSound() {
        if (shutterSound == null) {
            shutterSound = new MediaActionSound();
        }
        shutterSound.play(MediaActionSound.SHUTTER_CLICK);
    }

    // ----------------------------------------------------------------------------------------
    // rotation

    /**
     * Degrees (clockwise) that turn the from frame into the to frame, from the sensor, display and
     * device offsets; the front camera is mirrored.
     */
    public final int offset(int from, int to) {
        if (from == to) {
            return 0;
        }
        if (from > to) {
            return (360 - offset(to, from)) % 360;
        }
        if (from == REF_SENSOR && to == REF_VIEW) {
            if (mFacing == Facing.FRONT) {
                return (360 - (mSensorOffset + mDisplayOffset) % 360) % 360;
            }
            return (mSensorOffset - mDisplayOffset + 360) % 360;
        }
        if (from == REF_SENSOR && to == REF_OUTPUT) {
            if (mFacing == Facing.FRONT) {
                return (mSensorOffset - mDeviceOrientation + 360) % 360;
            }
            return (mSensorOffset + mDeviceOrientation) % 360;
        }
        // view to output
        return (offset(REF_SENSOR, REF_OUTPUT) - offset(REF_SENSOR, REF_VIEW) + 360) % 360;
    }

    /** Whether width and height swap between the two frames. */
    public final boolean flip(int from, int to) {
        return offset(from, to) % 180 != 0;
    }

    public final int getPictureRotation() {
        return offset(REF_SENSOR, REF_OUTPUT);
    }

    public final int getFrameRotation() {
        return offset(REF_SENSOR, REF_OUTPUT);
    }

    // ----------------------------------------------------------------------------------------
    // sizes

    /** Picture sizes of the camera; controllers that know none use the preview sizes. */
    public List<CameraSize> getSupportPictureSizeList() {
        return getSupportPreviewSizeList();
    }

    /** The capture size: the selector's first choice, else the largest size. */
    public final CameraSize computeCaptureSize() {
        List<CameraSize> sizes = getSupportPictureSizeList();
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        List<CameraSize> sorted = mPictureSizeSelector != null ? mPictureSizeSelector.sort(new ArrayList<>(sizes)) : null;
        if (sorted != null && !sorted.isEmpty()) {
            return sorted.get(0);
        }
        return Collections.max(sizes);
    }

    /**
     * The preview stream size: the selector's first choice, else the smallest size of the capture
     * aspect ratio that covers the preview view, else the largest of that ratio, else the largest.
     */
    public final CameraSize computePreviewStreamSize(List<CameraSize> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        List<CameraSize> sorted = mPreviewStreamSizeSelector != null ? mPreviewStreamSizeSelector.sort(new ArrayList<>(sizes)) : null;
        if (sorted != null && !sorted.isEmpty()) {
            return sorted.get(0);
        }
        boolean flip = flip(REF_SENSOR, REF_VIEW);
        int viewWidth = 0;
        int viewHeight = 0;
        if (mPreview != null) {
            viewWidth = flip ? mPreview.surfaceHeight : mPreview.surfaceWidth;
            viewHeight = flip ? mPreview.surfaceWidth : mPreview.surfaceHeight;
        }
        float ratio = mCaptureSize != null ? (float) mCaptureSize.width / mCaptureSize.height
                : (viewWidth > 0 && viewHeight > 0 ? (float) viewWidth / viewHeight : 0F);
        CameraSize best = null;
        CameraSize largestOfRatio = null;
        for (CameraSize size : sizes) {
            if (ratio > 0 && Math.abs((float) size.width / size.height - ratio) > 0.05F) {
                continue;
            }
            if (largestOfRatio == null || size.compareTo(largestOfRatio) > 0) {
                largestOfRatio = size;
            }
            if (size.width >= viewWidth && size.height >= viewHeight && (best == null || size.compareTo(best) < 0)) {
                best = size;
            }
        }
        if (best != null) {
            return best;
        }
        return largestOfRatio != null ? largestOfRatio : Collections.max(sizes);
    }

    /** The preview stream size as the view shows it (turned with the display). */
    public final CameraSize getPreviewSizeForView() {
        CameraSize size = mPreviewStreamSize;
        if (size == null) {
            return null;
        }
        return flip(REF_SENSOR, REF_VIEW) ? new CameraSize(size.height, size.width) : size;
    }

    /** The capture size as the output picture is turned. */
    public final CameraSize getPictureSize() {
        CameraSize size = mCaptureSize;
        if (size == null) {
            return null;
        }
        return flip(REF_SENSOR, REF_OUTPUT) ? new CameraSize(size.height, size.width) : size;
    }

    /** The snapshot size: the preview stream turned as the output, within the snapshot bounds. */
    public final CameraSize getUncroppedSnapshotSize() {
        CameraSize size = mPreviewStreamSize;
        if (size == null) {
            return null;
        }
        boolean flip = flip(REF_SENSOR, REF_OUTPUT);
        int width = flip ? size.height : size.width;
        int height = flip ? size.width : size.height;
        float scale = Math.min(1F, Math.min((float) mSnapshotMaxWidth / width, (float) mSnapshotMaxHeight / height));
        return new CameraSize((int) (width * scale), (int) (height * scale));
    }

    // ----------------------------------------------------------------------------------------
    // settings

    /** Binds to the preview's surface once it is there; the preview tells this controller of it. */
    public final void setPreview(PreviewSurface preview) {
        mPreview = preview;
        if (preview != null) {
            preview.setSurfaceCallback(this);
            if (preview.isAvailable()) {
                onSurfaceAvailable();
            }
        }
    }

    public final void setFacing(Facing facing) {
        if (facing != mFacing) {
            mFacing = facing;
            if (isActive()) {
                stop();
                start();
            }
        }
    }

    public final void setDisplayOffset(int displayOffset) {
        mDisplayOffset = displayOffset;
    }

    public final void setDeviceOrientation(int deviceOrientation) {
        mDeviceOrientation = deviceOrientation;
    }

    public final void setDisplayOrientation(int displayOrientation) {
        mDisplayOrientation = displayOrientation;
    }

    public final void setPictureRotation(int rotation) {
        mPictureRotation = rotation;
    }

    public final void setPictureSizeSelector(SizeSorter selector) {
        mPictureSizeSelector = selector;
    }

    public final void setPreviewStreamSizeSelector(SizeSorter selector) {
        mPreviewStreamSizeSelector = selector;
    }

    public final void setSnapshotMaxWidth(int maxWidth) {
        mSnapshotMaxWidth = maxWidth;
    }

    public final void setSnapshotMaxHeight(int maxHeight) {
        mSnapshotMaxHeight = maxHeight;
    }

    public final void setYuvPictureFormat(int format) {
        yuvPictureFormat = format;
    }

    public final void setRealTimeYuvFrameFormat(int format) {
        realTimeYuvFrameFormat = format;
    }

    public final CameraOptions getCameraOptions() {
        return mCameraOptions;
    }

    public final Facing getFacing() {
        return mFacing;
    }

    public final FlashMode getFlash() {
        return mFlash;
    }

    public final WhiteBalanceMode getWhiteBalance() {
        return mWhiteBalance;
    }

    public final HdrMode getHdr() {
        return mHdr;
    }

    public final AudioMode getAudio() {
        return mAudio;
    }

    public final Location getLocation() {
        return mLocation;
    }

    public final float getZoomValue() {
        return mZoomValue;
    }

    public final float getExposureCorrectionValue() {
        return mExposureCorrectionValue;
    }
}
