/*
 * Opens a camera2 device by lens facing and builds one capture session. The session feeds the
 * preview surface, a preview-sized YUV frame reader and two capture-sized still readers, one JPEG
 * and one YUV. Their images become frames and picture results for the base controller's dispatch
 * methods. onStart resolves the camera id and opens the device asynchronously; whichever of
 * onOpened and onSurfaceAvailable comes second with both ready builds the session, and
 * tryStartPreview runs the repeating request on it. Most public entry points hand their work to
 * schedule, and every camera2 callback is given mHandler's handler. Setters only store a value and
 * ask for the repeating request to be restarted, and applySettings writes all current values into
 * each new request.
 */
package app.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.Location;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.welsato.common.camera.sdk.CameraCallbacks;
import com.welsato.common.camera.sdk.CameraController;

import app.camera.controls.AudioMode;
import app.camera.controls.Facing;
import app.camera.controls.FlashMode;
import app.camera.controls.FocusListener;
import app.camera.controls.HdrMode;
import app.camera.controls.WhiteBalanceMode;
import app.camera.params.ExtraParam;
import pridavia.log.CameraLogger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Drives the camera2 API (android.hardware.camera2). The camera is opened on the controller's
 * worker thread; once a preview surface is there a capture session is made with the preview, a
 * YUV frame reader and a JPEG reader, and the repeating preview request runs while a preview is
 * requested. Settings go into the preview request. Camera2 reports no CameraOptions, so the
 * opened callback carries none.
 */
public class CameraDevice extends CameraController {
    public final Context context;
    /**
     * When true the preview request uses the record template, and autofocus becomes
     * continuous-video unless continuousFocus is also set.
     */
    public final boolean recordMode;
    /**
     * Forces continuous-picture autofocus even in record mode.
     */
    public final boolean continuousFocus;
    public final CameraManager cameraManager;

    /**
     * Set together with characteristics by collectCameraId. Stays null until a camera of the
     * wanted facing is found.
     */
    public String cameraId;
    /**
     * Null until a matching camera is found; applySettings, the size lists and startAutoFocus all
     * check it before reading keys.
     */
    public CameraCharacteristics characteristics;
    /**
     * Stored in onOpened and cleared in onStop; createSession returns early and capture reports an
     * error while it is null.
     */
    public android.hardware.camera2.CameraDevice device;
    /**
     * Null while no session exists; startRepeatingRequest returns, capture dispatches an error and
     * focus ends unsuccessful while it is null.
     */
    public CameraCaptureSession captureSession;
    /**
     * Reused for every repeating request, so focus and metering regions written by startAutoFocus
     * stay in it until resetFocusMode clears them.
     */
    public CaptureRequest.Builder previewRequest;
    /**
     * Preview-sized YUV reader that feeds onFrame; it is a target of the repeating request, so it
     * receives images continuously while preview runs.
     */
    public ImageReader frameReader;
    /**
     * Capture-sized JPEG reader used by takePicture and takePictureSnapshot; it gets images only
     * from explicit captures.
     */
    public ImageReader pictureReader;
    /**
     * Capture-sized YUV reader used by takeRawPicture; its images are repacked as NV21 in
     * onPicture.
     */
    public ImageReader rawReader;
    /**
     * Surface made here over a SurfaceTexture preview and released in closeSession. It stays null
     * for a SurfaceHolder preview, whose surface is not created here.
     */
    private Surface textureSurface;
    /**
     * Starts true; resetFocusMode and the setters restart the repeating request only while it is
     * set.
     */
    public boolean previewRequested = true;
    /**
     * Set by takePictureSnapshot just before its capture and cleared in onPicture before the
     * listener is called; while set, the next picture result is marked as a snapshot.
     */
    private PictureRecorder.PictureResultListener snapshotListener;

    public CameraDevice(Context context, Facing facing, boolean recordMode, boolean continuousFocus, CameraCallbacks callbacks) {
        super(facing, callbacks);
        this.context = context;
        this.recordMode = recordMode;
        this.continuousFocus = continuousFocus;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void logInfo(String message) {
        CameraLogger.INSTANCE.i("Camera2 - " + message);
    }

    public void logError(String message) {
        CameraLogger.INSTANCE.e("Camera2 - " + message);
    }

    public boolean isPreviewRequested() {
        return previewRequested;
    }

    // ----------------------------------------------------------------------------------------
    // open / close

    @Override
    public boolean collectCameraId() {
        // Any facing other than FRONT looks for a back lens.
        int wanted = mFacing == Facing.FRONT ? CameraMetadata.LENS_FACING_FRONT : CameraMetadata.LENS_FACING_BACK;
        try {
            // The first camera in the id list whose lens facing matches wins; cameras that report
            // no facing are skipped.
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics info = cameraManager.getCameraCharacteristics(id);
                Integer facing = info.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == wanted) {
                    cameraId = id;
                    characteristics = info;
                    Integer orientation = info.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    // The sensor orientation in degrees becomes mSensorOffset, and is 0 when the
                    // camera does not report it.
                    mSensorOffset = orientation != null ? orientation : 0;
                    return true;
                }
            }
        } catch (CameraAccessException e) {
            // An access failure is only logged and reported as no camera found, which makes
            // onStart throw.
            logError("collectCameraId: " + e);
        }
        return false;
    }

    @Override
    public void onStart() {
        // Without a matching camera, onStart throws before any open is attempted.
        if (!collectCameraId()) {
            throw new CameraException(9);
        }
        cameraPerfEvent.onOpenStart();
        // Reset so that onFrame closes the preview timing on the first image after this open.
        mIsFirstFrame = true;
        try {
            // openCamera returns at once; the device arrives later in onOpened on the controller's
            // handler.
            cameraManager.openCamera(cameraId, new android.hardware.camera2.CameraDevice.StateCallback() {
                @Override
                public void onOpened(android.hardware.camera2.CameraDevice camera) {
                    logInfo("onOpened " + camera.getId());
                    device = camera;
                    // A successful open resets the shared open-failure counter.
                    sCameraOpenFailedCount = 0;
                    cameraPerfEvent.onOpenEnd(getCameraIdString(), true);
                    // The session needs a ready preview surface; without one, onSurfaceAvailable
                    // makes it later.
                    if (mPreview != null && mPreview.isAvailable()) {
                        createSession();
                    }
                }

                @Override
                public void onDisconnected(android.hardware.camera2.CameraDevice camera) {
                    logError("onDisconnected " + camera.getId());
                    // The device is closed and the controller stopped at once, before the error is
                    // dispatched.
                    camera.close();
                    stopImmediately();
                    dispatchError(new CameraException(6));
                }

                @Override
                public void onError(android.hardware.camera2.CameraDevice camera, int error) {
                    logError("onError " + camera.getId() + ": " + error);
                    camera.close();
                    // Unlike a disconnect, an open error also closes the open timing as failed.
                    cameraPerfEvent.onOpenEnd(getCameraIdString(), false);
                    stopImmediately();
                    dispatchError(new CameraException(1));
                }
            }, mHandler.getHandler());
        } catch (CameraAccessException | SecurityException e) {
            // Failures thrown by openCamera itself, including a SecurityException when camera
            // permission is missing, end the open timing and are rethrown as a CameraException.
            cameraPerfEvent.onOpenEnd(getCameraIdString(), false);
            throw new CameraException(e, 1);
        }
    }

    @Override
    public void onStop() {
        cameraPerfEvent.onStopStart();
        // The session and its readers are released before the device is closed.
        closeSession();
        if (device != null) {
            device.close();
            device = null;
        }
        // Any pending picture recorder is dropped with the device.
        mPictureRecorder = null;
        // The sizes are cleared under the instance lock that createSession and updateStreamSize
        // also take to write them.
        synchronized (getInstanceLock()) {
            mPreviewStreamSize = null;
            mCaptureSize = null;
        }
        mIsBound = false;
        cameraPerfEvent.onStopEnd(getCameraIdString(), true);
    }

    @Override
    public boolean isCameraAvailable() {
        // True only past the stopped state and only once onOpened has stored the device.
        return mState > STATE_STOPPED && device != null;
    }

    public String getCameraIdString() {
        // Falls back to "0" for timing reports made before a camera id is known.
        return cameraId != null ? cameraId : "0";
    }

    // ----------------------------------------------------------------------------------------
    // session

    /** Makes the capture session for the current preview surface. */
    public void createSession() {
        // Returns quietly until both the device is open and the preview surface is available.
        // onOpened and onSurfaceAvailable both call this, so whichever comes second builds the
        // session.
        if (device == null || mPreview == null || !mPreview.isAvailable()) {
            return;
        }
        // Any earlier session, its readers and the texture surface are released first, so a second
        // call rebuilds everything at the new sizes.
        closeSession();
        cameraPerfEvent.onPreviewStart();
        // The capture size is computed first, then the preview stream size from the SurfaceTexture
        // output sizes; both are written under the instance lock.
        synchronized (getInstanceLock()) {
            mCaptureSize = computeCaptureSize();
            mPreviewStreamSize = computePreviewStreamSize(getSupportPreviewSizeList());
        }
        // If either size could not be chosen, the method ends with a dispatched error rather than
        // a thrown exception.
        if (mPreviewStreamSize == null || mCaptureSize == null) {
            dispatchError(new CameraException(5));
            return;
        }
        mCameraCallbacks.onCameraPreviewStreamSizeChanged();
        // The preview view gets the size as seen from the view, together with the sensor-to-view
        // flip.
        CameraSize forView = getPreviewSizeForView();
        mPreview.setSize(forView.width, forView.height, flip(REF_SENSOR, REF_VIEW));
        Surface previewSurface;
        Object output = mPreview.getSurface();
        // A SurfaceHolder gets its size through a PreviewSizeSetter handed to a DirectExecutor,
        // and its own surface is used as the target.
        if (output instanceof SurfaceHolder) {
            new DirectExecutor(this).execute(new PreviewSizeSetter(this, (SurfaceHolder) output));
            previewSurface = ((SurfaceHolder) output).getSurface();
        } else if (output instanceof SurfaceTexture) {
            ((SurfaceTexture) output).setDefaultBufferSize(mPreviewStreamSize.width, mPreviewStreamSize.height);
            // The default buffer size set just above makes the camera write stream-sized buffers
            // into this Surface. The Surface is kept in textureSurface so closeSession can release
            // it.
            previewSurface = textureSurface = new Surface((SurfaceTexture) output);
        } else {
            // Any other preview output type ends the preview timing as failed and throws.
            cameraPerfEvent.onPreviewEnd(getCameraIdString(), false);
            throw new CameraException(5);
        }
        // Holds at most two images; onFrame takes the latest and closes it at once, so frames are
        // dropped rather than queued.
        frameReader = ImageReader.newInstance(mPreviewStreamSize.width, mPreviewStreamSize.height, ImageFormat.YUV_420_888, 2);
        frameReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                onFrame(reader);
            }
        }, mHandler.getHandler());
        // With a maxImages of 1, a second still cannot be acquired until onPicture has closed the
        // first.
        pictureReader = ImageReader.newInstance(mCaptureSize.width, mCaptureSize.height, ImageFormat.JPEG, 1);
        pictureReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                onPicture(reader, ImageFormat.JPEG);
            }
        }, mHandler.getHandler());
        // The reader itself is YUV_420_888; NV21 is passed to onPicture because that is the layout
        // toNv21 produces from it.
        rawReader = ImageReader.newInstance(mCaptureSize.width, mCaptureSize.height, ImageFormat.YUV_420_888, 1);
        rawReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                onPicture(reader, ImageFormat.NV21);
            }
        }, mHandler.getHandler());
        try {
            // Only the preview surface and the frame reader are targets, so the still readers
            // receive images only from capture requests.
            previewRequest = device.createCaptureRequest(recordMode ? android.hardware.camera2.CameraDevice.TEMPLATE_RECORD
                    : android.hardware.camera2.CameraDevice.TEMPLATE_PREVIEW);
            previewRequest.addTarget(previewSurface);
            previewRequest.addTarget(frameReader.getSurface());
            applySettings(previewRequest);
            // All four surfaces are declared when the session is made, because camera2 only
            // accepts requests whose targets are among the session's outputs.
            device.createCaptureSession(Arrays.asList(previewSurface, frameReader.getSurface(), pictureReader.getSurface(),
                    rawReader.getSurface()), new SessionStateCallback(this), mHandler.getHandler());
            // Set as soon as the session is requested, before its state callback runs.
            mIsBound = true;
        } catch (CameraAccessException | IllegalStateException e) {
            // A failure while building the request or session ends the preview timing as failed
            // and is rethrown as a CameraException.
            cameraPerfEvent.onPreviewEnd(getCameraIdString(), false);
            throw new CameraException(e, 5);
        }
    }

    public void closeSession() {
        // Each resource is released only if present and then nulled, so a repeated call finds
        // nothing left to release.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        // All three readers are closed, then their fields are cleared.
        for (ImageReader reader : new ImageReader[]{frameReader, pictureReader, rawReader}) {
            if (reader != null) {
                reader.close();
            }
        }
        frameReader = null;
        pictureReader = null;
        rawReader = null;
        // Only the surface made over a SurfaceTexture is released here; a SurfaceHolder's surface
        // is left untouched.
        if (textureSurface != null) {
            textureSurface.release();
            textureSurface = null;
        }
        mIsBound = false;
    }

    /** Runs the preview request again and again, with the current settings. */
    public void startRepeatingRequest() {
        // Does nothing until both a session and a request builder exist, so calls made before the
        // session is ready are dropped.
        if (captureSession == null || previewRequest == null) {
            return;
        }
        try {
            // Settings are written again on every start, so values stored by setters take effect.
            // This also restores the configured continuous AF mode after startAutoFocus switched
            // it to AUTO.
            applySettings(previewRequest);
            // No capture callback is given, so repeating results are not observed here.
            captureSession.setRepeatingRequest(previewRequest.build(), null, mHandler.getHandler());
        } catch (CameraAccessException | IllegalStateException e) {
            logError("startRepeatingRequest: " + e);
            dispatchError(new CameraException(e, 5));
        }
    }

    /** Puts flash, white balance, HDR, exposure, zoom, focus and location into a request. */
    public void applySettings(CaptureRequest.Builder builder) {
        // AUTO is the default control mode; HDR below replaces it with scene mode.
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        // Continuous-picture focus is used unless recordMode is true and continuousFocus is false,
        // which gives continuous-video.
        builder.set(CaptureRequest.CONTROL_AF_MODE, continuousFocus || !recordMode
                ? CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE : CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
        // ON and AUTO fire the flash through auto-exposure modes with the flash unit itself off.
        // TORCH keeps AE on and lights the flash steadily, and any other mode uses no flash.
        switch (mFlash) {
            case ON:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;
            case AUTO:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;
            case TORCH:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
                break;
            default:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        }
        int awb;
        // White-balance modes not listed here fall back to automatic.
        switch (mWhiteBalance) {
            case INCANDESCENT:
                awb = CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT;
                break;
            case FLUORESCENT:
                awb = CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT;
                break;
            case DAYLIGHT:
                awb = CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT;
                break;
            case CLOUDY:
                awb = CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT;
                break;
            default:
                awb = CameraMetadata.CONTROL_AWB_MODE_AUTO;
        }
        builder.set(CaptureRequest.CONTROL_AWB_MODE, awb);
        // HDR is requested as a scene mode, so the control mode switches from AUTO to scene mode.
        if (mHdr == HdrMode.ON) {
            builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_USE_SCENE_MODE);
            builder.set(CaptureRequest.CONTROL_SCENE_MODE, CameraMetadata.CONTROL_SCENE_MODE_HDR);
        }
        if (characteristics != null) {
            // The correction value is divided by the EV step and truncated toward zero. For
            // example, with a step of 1/3, 1.0 gives 3 steps and 0.5 gives 1.
            android.util.Rational step = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
            if (step != null && step.floatValue() > 0) {
                builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, (int) (mExposureCorrectionValue / step.floatValue()));
            }
            Rect active = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            // Zoom is applied as a centred crop of the active array, and only when the camera
            // reports a maximum digital zoom above 1.
            if (active != null && maxZoom != null && maxZoom > 1F) {
                // mZoomValue is a fraction of the maximum zoom.
                float zoom = 1F + mZoomValue * (maxZoom - 1F);
                // Example: a 4000x3000 array, maxZoom 4 and a zoom value of 0.5 give zoom 2.5. The
                // crop is then 1600x1200 at left 1200, top 900.
                int width = (int) (active.width() / zoom);
                int height = (int) (active.height() / zoom);
                int left = (active.width() - width) / 2;
                int top = (active.height() - height) / 2;
                builder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + width, top + height));
            }
        }
        // The location is written only when set; it becomes the JPEG's GPS tag.
        if (mLocation != null) {
            builder.set(CaptureRequest.JPEG_GPS_LOCATION, mLocation);
        }
    }

    // ----------------------------------------------------------------------------------------
    // frames and pictures

    private void onFrame(ImageReader reader) {
        // acquireLatestImage discards older queued images; null means nothing new has arrived.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            // The first image after onStart closes the preview-start timing.
            if (mIsFirstFrame) {
                cameraPerfEvent.onPreviewEnd(getCameraIdString(), true);
                mIsFirstFrame = false;
            }
            // A frame is reused from the manager's pool when one is free; otherwise a new one
            // bound to the manager is made.
            Frame frame = mFrameManager.framePool.poll();
            if (frame == null) {
                frame = new Frame(mFrameManager);
            }
            // The data is a fresh NV21 copy, so the image can be closed in finally right after.
            frame.data = toNv21(image);
            frame.time = System.currentTimeMillis();
            dispatchFrame(frame);
        } finally {
            // The image is closed on every path; with only two buffers in the reader, unclosed
            // images would stop new ones from being acquired.
            image.close();
        }
    }

    private void onPicture(ImageReader reader, int format) {
        // A result is built even when no image could be acquired, so every capture ends in either
        // a picture result or an error.
        Image image = reader.acquireLatestImage();
        PictureParams result = new PictureParams();
        result.facing = mFacing;
        result.size = getPictureSize();
        result.rotation = getPictureRotation();
        result.format = format;
        if (image != null) {
            try {
                // A JPEG image is copied out of its single plane as compressed bytes; a YUV image
                // is repacked as NV21.
                if (format == ImageFormat.JPEG) {
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    byte[] data = new byte[buffer.remaining()];
                    buffer.get(data);
                    result.data = data;
                } else {
                    result.data = toNv21(image);
                }
            } finally {
                image.close();
            }
        }
        // The flag is read before the listener is cleared, so the dispatched result records
        // whether it was a snapshot.
        boolean snapshot = snapshotListener != null;
        result.snapshot = snapshot;
        // The recorder is dropped once any picture or failure arrives.
        mPictureRecorder = null;
        // The timing records whether ZSD was on, whether this was the YUV path and whether data
        // was obtained.
        cameraPerfEvent.onCaptureEnd(getCameraIdString(), mOpenZSD, format != ImageFormat.JPEG, result.data != null);
        if (result.data == null) {
            dispatchError(new CameraException(7));
        } else {
            dispatchPictureResult(result);
        }
        // The listener is cleared before it is called, so a snapshot started from inside it gets a
        // fresh slot. It is also called when no data arrived and an error was dispatched.
        if (snapshot) {
            PictureRecorder.PictureResultListener listener = snapshotListener;
            snapshotListener = null;
            listener.onPictureResult(result);
        }
    }

    /** The pixels of a YUV_420_888 image as NV21 (Y plane, then V and U interleaved). */
    private static byte[] toNv21(Image image) {
        // The output is width*height luma bytes followed by width*height/2 chroma bytes; 640x480
        // gives 307200 + 153600 = 460800.
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] out = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        int index = 0;
        ByteBuffer y = planes[0].getBuffer();
        // The row stride may exceed the width because of padding, so each luma byte is read at
        // row*stride+col.
        int yStride = planes[0].getRowStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[index++] = y.get(row * yStride + col);
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        // The U plane's strides also serve for V, since YUV_420_888 guarantees both chroma planes
        // share row and pixel stride.
        int uvStride = planes[1].getRowStride();
        int uvPixel = planes[1].getPixelStride();
        // Chroma is subsampled by two in each direction, so height/2 rows of width/2 pairs are
        // written, V before U as NV21 requires.
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // Example: with a pixel stride of 2 and a row stride of 640, row 1, column 3 reads
                // offset 646.
                int offset = row * uvStride + col * uvPixel;
                out[index++] = v.get(offset);
                out[index++] = u.get(offset);
            }
        }
        return out;
    }

    private void capture(final ImageReader reader, final boolean shutter) {
        // A missing device, session or reader fails through an error callback, not an exception.
        if (device == null || captureSession == null || reader == null) {
            dispatchError(new CameraException(7));
            return;
        }
        cameraPerfEvent.onCaptureStart();
        try {
            // The still-capture request targets only the chosen reader, so the preview surface
            // gets no image from it.
            CaptureRequest.Builder builder = device.createCaptureRequest(android.hardware.camera2.CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(reader.getSurface());
            applySettings(builder);
            // The picture rotation is passed as JPEG orientation, which camera2 applies only to
            // JPEG output.
            builder.set(CaptureRequest.JPEG_ORIENTATION, getPictureRotation());
            captureSession.capture(builder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                    // The shutter is signalled when exposure starts, and only for takePicture and
                    // takeRawPicture; snapshots pass false.
                    if (shutter) {
                        notifyShutter(true);
                    }
                }
            }, mHandler.getHandler());
        } catch (CameraAccessException | IllegalStateException e) {
            logError("capture: " + e);
            dispatchError(new CameraException(e, 7));
        }
    }

    @Override
    public void takePicture() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                capture(pictureReader, true);
            }
        });
    }

    @Override
    public void takePicture(Set<ExtraParam> extraParams) {
        // The extra parameters are ignored and a plain JPEG capture runs.
        takePicture();
    }

    @Override
    public void takeRawPicture() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                capture(rawReader, true);
            }
        });
    }

    @Override
    public void takeRawPicture(Set<ExtraParam> extraParams) {
        // The extra parameters are ignored and a plain YUV capture runs.
        takeRawPicture();
    }

    @Override
    public void takePictureSnapshot(final PictureRecorder.PictureResultListener listener) {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // The listener is stored inside the scheduled task just before the capture, so
                // onPicture for that capture finds it.
                snapshotListener = listener;
                capture(pictureReader, false);
            }
        });
    }

    // ----------------------------------------------------------------------------------------
    // preview surface

    @Override
    public void onSurfaceAvailable() {
        // Builds the session now if the device is already open; otherwise onOpened does it.
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                createSession();
            }
        });
    }

    @Override
    public void onSurfaceDestroyed() {
        // The session, readers and texture surface are released along with the preview surface.
        schedule(null, false, new Runnable() {
            @Override
            public void run() {
                closeSession();
            }
        });
    }

    @Override
    public void onSurfaceChanged() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // The session is rebuilt only when the new surface changes the chosen stream size;
                // an equal size or no size keeps the current one.
                CameraSize newSize = computePreviewStreamSize(getSupportPreviewSizeList());
                if (newSize != null && !newSize.equals(mPreviewStreamSize)) {
                    createSession();
                }
            }
        });
    }

    @Override
    public void tryStartPreview() {
        // The flag is set on the calling thread, outside the scheduled task.
        previewRequested = true;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                startRepeatingRequest();
            }
        });
    }

    @Override
    public void tryStopPreview() {
        // Only the repeating request stops; the session and readers stay, so tryStartPreview can
        // resume without a rebuild.
        previewRequested = false;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (captureSession != null) {
                    try {
                        captureSession.stopRepeating();
                    } catch (CameraAccessException | IllegalStateException e) {
                        logError("stopRepeating: " + e);
                    }
                }
            }
        });
    }

    @Override
    public void updateStreamSize() {
        // Only the stored size changes; the running session keeps its sizes until createSession
        // runs again.
        synchronized (getInstanceLock()) {
            mPreviewStreamSize = computePreviewStreamSize(getSupportPreviewSizeList());
        }
    }

    private List<CameraSize> sizesOf(Size[] sizes) {
        if (sizes == null) {
            return null;
        }
        // Sizes equal to an earlier one are dropped, keeping first-seen order; a null array gives
        // null.
        List<CameraSize> result = new ArrayList<>(sizes.length);
        for (Size size : sizes) {
            CameraSize add = new CameraSize(size.getWidth(), size.getHeight());
            if (!result.contains(add)) {
                result.add(add);
            }
        }
        return result;
    }

    @Override
    public List<CameraSize> getSupportPreviewSizeList() {
        // Preview sizes are the SurfaceTexture output sizes; the result is null while
        // characteristics or its stream map is missing.
        StreamConfigurationMap map = characteristics != null
                ? characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) : null;
        return map != null ? sizesOf(map.getOutputSizes(SurfaceTexture.class)) : null;
    }

    @Override
    public List<CameraSize> getSupportPictureSizeList() {
        StreamConfigurationMap map = characteristics != null
                ? characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) : null;
        // Picture sizes are the JPEG output sizes, with the same null rule.
        return map != null ? sizesOf(map.getOutputSizes(ImageFormat.JPEG)) : null;
    }

    // ----------------------------------------------------------------------------------------
    // focus and settings

    @Override
    public void startAutoFocus(FocusListener listener, PointF point) {
        startAutoFocus(listener, point, 0, 0);
    }

    @Override
    public void startAutoFocus(final FocusListener listener, final PointF point, double meteringWidth, double meteringHeight) {
        // The view size is read on the calling thread; a missing view gives 0, which makes the
        // focus attempt end as unsuccessful.
        final int viewWidth = mPreview != null && mPreview.view != null ? mPreview.view.getWidth() : 0;
        final int viewHeight = mPreview != null && mPreview.view != null ? mPreview.view.getHeight() : 0;
        cameraPerfEvent.onFocusStart();
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                Rect active = characteristics != null ? characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) : null;
                // Any missing piece ends focus at once as unsuccessful, reporting to both the
                // timing and the listener.
                if (captureSession == null || previewRequest == null || active == null || viewWidth <= 0 || viewHeight <= 0) {
                    cameraPerfEvent.onFocusEnd(getCameraIdString(), false);
                    mCameraCallbacks.dispatchOnFocusEnd(listener, false, point);
                    return;
                }
                mCameraCallbacks.dispatchOnFocusStart(listener, point);
                // The view point, taken from the view's centre, is turned back by the sensor's
                // offset to the view (and mirrored for the front camera), then taken to the sensor by
                // its fraction of the view, as if the view showed the whole sensor area.
                double da = -offset(REF_SENSOR, REF_VIEW) * Math.PI / 180.0;
                // Example: for a back camera with an offset of 90 and a 1000x2000 view, a touch at
                // (750, 500) gives viewX 0.25 and viewY -0.25. Rotating by -90 degrees gives
                // sensorX -0.25 and sensorY -0.25, which is (1000, 750) on a 4000x3000 array.
                double viewX = point.x / viewWidth - 0.5;
                double viewY = point.y / viewHeight - 0.5;
                double sensorX = Math.cos(da) * viewX - Math.sin(da) * viewY;
                double sensorY = Math.cos(da) * viewY + Math.sin(da) * viewX;
                // The front camera's x is mirrored about the centre after the rotation.
                int x = (int) (((mFacing == Facing.FRONT ? -sensorX : sensorX) + 0.5) * active.width());
                int y = (int) ((sensorY + 0.5) * active.height());
                // The region is a square with a half-side of one twentieth of the array width (200
                // on a 4000-wide array), clipped to the array; the half-side is at least 1.
                int half = Math.max(1, active.width() / 20);
                Rect area = new Rect(Math.max(0, x - half), Math.max(0, y - half),
                        Math.min(active.width(), x + half), Math.min(active.height(), y + half));
                MeteringRectangle[] regions = {new MeteringRectangle(area, MeteringRectangle.METERING_WEIGHT_MAX)};
                try {
                    // The regions go into the shared builder for both AF and AE, and AF switches
                    // to AUTO. One capture carries the START trigger; the trigger is then set back
                    // to IDLE before the repeating request is rebuilt, so it fires once rather
                    // than on every frame.
                    previewRequest.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
                    previewRequest.set(CaptureRequest.CONTROL_AE_REGIONS, regions);
                    previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
                    previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                    captureSession.capture(previewRequest.build(), null, mHandler.getHandler());
                    previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
                    // The callback reports only the first locked state, focused or not focused. A
                    // result without AF state also ends focus, as a failure; later results are
                    // ignored once done is set.
                    captureSession.setRepeatingRequest(previewRequest.build(), new CameraCaptureSession.CaptureCallback() {
                        private boolean done;

                        @Override
                        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                android.hardware.camera2.TotalCaptureResult result) {
                            Integer state = result.get(android.hardware.camera2.CaptureResult.CONTROL_AF_STATE);
                            if (done || (state != null && state != CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED
                                    && state != CameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED)) {
                                return;
                            }
                            done = true;
                            boolean success = state != null && state == CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED;
                            cameraPerfEvent.onFocusEnd(getCameraIdString(), success);
                            mCameraCallbacks.dispatchOnFocusEnd(listener, success, point);
                        }
                    }, mHandler.getHandler());
                } catch (CameraAccessException | IllegalStateException e) {
                    // A camera exception ends focus as unsuccessful.
                    cameraPerfEvent.onFocusEnd(getCameraIdString(), false);
                    mCameraCallbacks.dispatchOnFocusEnd(listener, false, point);
                }
            }
        });
    }

    @Override
    public void resetFocusMode() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // Clears the focus and metering regions. The AF mode returns to the configured
                // continuous mode when startRepeatingRequest rewrites the settings, which happens
                // only while preview is requested.
                if (previewRequest != null) {
                    previewRequest.set(CaptureRequest.CONTROL_AF_REGIONS, null);
                    previewRequest.set(CaptureRequest.CONTROL_AE_REGIONS, null);
                }
                if (previewRequested) {
                    startRepeatingRequest();
                }
            }
        });
    }

    @Override
    public void notifyShutter(boolean shouldDispatch) {
        // The sound plays only if sounds are on and the caller asked to dispatch; onShutter
        // receives true when no sound was played here.
        boolean playSound = mPlaySounds && shouldDispatch;
        if (playSound) {
            playShutterSound();
        }
        mCameraCallbacks.onShutter(!playSound);
    }

    /** Camera2 frames come from an ImageReader, so returned buffers are not reused. */
    @Override
    public void addCallbackBuffer(byte[] buffer) {
    }

    @Override
    public void setAudio(AudioMode audio) {
        mAudio = audio;
    }

    @Override
    public void setPlaySounds(boolean playSounds) {
        mPlaySounds = playSounds;
    }

    @Override
    public void openZSD(boolean open) {
        // Only stored here; onPicture reports it in the capture timing.
        mOpenZSD = open;
    }

    /** Kept for the Camera1 path; camera2 has no vendor string parameters. */
    @Override
    public void addExtraParams(Set<ExtraParam> extraParams) {
        mExtraParams = extraParams;
    }

    private void applyAgain(Task task) {
        // The new value already sits in the controller field, and the setter's task is passed to
        // schedule. The value reaches the camera when startRepeatingRequest calls applySettings;
        // while preview is stopped, it waits for the next start or capture.
        schedule(task, true, new Runnable() {
            @Override
            public void run() {
                if (previewRequested) {
                    startRepeatingRequest();
                }
            }
        });
    }

    @Override
    public void setZoom(final float zoom, final PointF[] fingers, final boolean fromUser) {
        mZoomValue = zoom;
        applyAgain(mZoomTask);
        // Only user-driven zoom changes are reported to the callbacks.
        if (fromUser) {
            mCameraCallbacks.dispatchOnZoomChanged(zoom, fingers);
        }
    }

    @Override
    public void setLocation(Location location) {
        // applySettings writes the location into later requests, so it reaches stills captured
        // after this.
        mLocation = location;
        applyAgain(mLocationTask);
    }

    @Override
    public void setWhiteBalance(WhiteBalanceMode whiteBalance) {
        mWhiteBalance = whiteBalance;
        applyAgain(mWhiteBalanceTask);
    }

    @Override
    public void setHdr(HdrMode hdr) {
        mHdr = hdr;
        applyAgain(mHdrTask);
    }

    @Override
    public void setFlash(FlashMode flash) {
        mFlash = flash;
        applyAgain(mFlashTask);
    }

    @Override
    public void setExposureCorrection(float value, float[] bounds, PointF[] fingers, boolean fromUser) {
        mExposureCorrectionValue = value;
        applyAgain(mExposureCorrectionTask);
        // Exposure changes are reported only when user-driven and when bounds are given.
        if (fromUser && bounds != null) {
            mCameraCallbacks.dispatchOnExposureCorrectionChanged(value, bounds, fingers);
        }
    }
}
