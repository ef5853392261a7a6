/*
 * Records what one opened Camera1 camera supports, read once from its Camera.Parameters in the
 * constructor. Each flash and white balance mode is kept only if its ValueMapper string appears in
 * the camera's list, and HDR is read from the scene modes. The exposure bounds are turned from
 * index steps into EV. Callers then ask supports() with any setting constant; the flipped argument
 * is not read here.
 */
package app.camera;

import android.hardware.Camera;

import app.camera.controls.FlashMode;
import app.camera.controls.HdrMode;
import app.camera.controls.WhiteBalanceMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the opened camera supports: flash, white balance and HDR modes, zoom, auto focus, and the exposure
 * correction range (in EV).
 */
public final class CameraOptions {
    /**
     * Holds constants of several enum types together, so supports() needs no type check; a
     * constant of another type is simply reported unsupported.
     */
    public final Set<Object> supported = new HashSet<>();
    public final boolean zoomSupported;
    public final boolean autoFocusSupported;
    public final boolean exposureSupported;
    public final float minExposure;
    public final float maxExposure;
    /** The same range, as the view's exposure gesture reads it. */
    public final float exposureCorrectionMin;
    public final float exposureCorrectionMax;

    public CameraOptions(Camera.Parameters params, boolean flipped) {
        ValueMapper mapper = new ValueMapper();
        List<String> flashModes = params.getSupportedFlashModes();
        if (flashModes != null) {
            for (FlashMode mode : FlashMode.values()) {
                if (flashModes.contains((String) mapper.map(mode))) {
                    supported.add(mode);
                }
            }
        }
        List<String> whiteBalances = params.getSupportedWhiteBalance();
        if (whiteBalances != null) {
            for (WhiteBalanceMode mode : WhiteBalanceMode.values()) {
                if (whiteBalances.contains((String) mapper.map(mode))) {
                    supported.add(mode);
                }
            }
        }
        // HDR off needs no scene mode, so it is added even when the camera lists no scene modes.
        supported.add(HdrMode.OFF);
        List<String> sceneModes = params.getSupportedSceneModes();
        if (sceneModes != null && sceneModes.contains(Camera.Parameters.SCENE_MODE_HDR)) {
            supported.add(HdrMode.ON);
        }
        zoomSupported = params.isZoomSupported();
        List<String> focusModes = params.getSupportedFocusModes();
        autoFocusSupported = focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
        // The camera gives its exposure bounds as step indexes; multiplying by the step gives EV,
        // e.g. step 0.5 and min index -4 give -2.0 EV.
        float step = params.getExposureCompensationStep();
        minExposure = params.getMinExposureCompensation() * step;
        maxExposure = params.getMaxExposureCompensation() * step;
        // A camera reporting both bounds as 0 has no exposure compensation, whatever its step.
        exposureSupported = params.getMinExposureCompensation() != 0 || params.getMaxExposureCompensation() != 0;
        exposureCorrectionMin = minExposure;
        exposureCorrectionMax = maxExposure;
    }

    public boolean supports(Object control) {
        return supported.contains(control);
    }
}
