/*
 * Translates between the app's camera control enums and Camera2 integer constants. Three static
 * maps hold the enum-to-constant direction for lens facing, white balance and HDR scene mode; the
 * get...Value methods read them, and the reverse getters scan the same maps through findKey. Flash
 * uses switches instead: one turns a reported AE mode into the flash modes it may stand for, and
 * the other lists AE mode pairs to try for a requested flash mode.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.camera.controls.Control;
import app.camera.controls.Facing;
import app.camera.controls.FlashMode;
import app.camera.controls.HdrMode;
import app.camera.controls.WhiteBalanceMode;

public class CameraMappings {
    public static final Map<Facing, Integer> facingMap;
    public static final Map<WhiteBalanceMode, Integer> whiteBalanceMap;
    /**
     * Pairs HdrMode OFF with CONTROL_SCENE_MODE_DISABLED and ON with CONTROL_SCENE_MODE_HDR.
     */
    public static final Map<HdrMode, Integer> flashMap;

    static {
        facingMap = new HashMap<>();
        facingMap.put(Facing.BACK, CameraCharacteristics.LENS_FACING_BACK);
        facingMap.put(Facing.FRONT, CameraCharacteristics.LENS_FACING_FRONT);

        whiteBalanceMap = new HashMap<>();
        whiteBalanceMap.put(WhiteBalanceMode.AUTO, CameraMetadata.CONTROL_AWB_MODE_AUTO);
        whiteBalanceMap.put(WhiteBalanceMode.CLOUDY, CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
        whiteBalanceMap.put(WhiteBalanceMode.DAYLIGHT, CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT);
        whiteBalanceMap.put(WhiteBalanceMode.FLUORESCENT, CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT);
        whiteBalanceMap.put(WhiteBalanceMode.INCANDESCENT, CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT);

        flashMap = new HashMap<>();
        flashMap.put(HdrMode.OFF, CameraMetadata.CONTROL_SCENE_MODE_DISABLED);
        flashMap.put(HdrMode.ON, CameraMetadata.CONTROL_SCENE_MODE_HDR);
    }

    public static CameraMappings instance;

    /**
     * Unboxing the looked-up Integer throws NullPointerException when the key has no entry, null
     * included; the other two get...Value methods behave the same way.
     */
    public int getFacingValue(Facing facing) {
        return facingMap.get(facing);
    }

    public int getWhiteBalanceValue(WhiteBalanceMode whiteBalanceMode) {
        return (int)whiteBalanceMap.get(whiteBalanceMode);
    }

    public int getFlashValue(HdrMode hdrMode) {
        return flashMap.get(hdrMode);
    }

    /**
     * Returns the first key whose value equals the given one, or null if none does; iteration
     * follows HashMap order, and a null value throws NullPointerException.
     */
    public final <C extends Control, T> C findKey(Map<C, T> map, T value) {
        for (C k: map.keySet()) {
            if (value.equals(map.get(k))) {
                return k;
            }
        }
        return null;
    }

    /**
     * The int is boxed, so equals compares by value with the stored Integers.
     */
    public Facing getFacing(int value) {
        return findKey(facingMap, value);
    }

    public WhiteBalanceMode getWhiteBalance(int value) {
        return findKey(whiteBalanceMap, value);
    }

    public HdrMode getFlashMode(int value) {
        return findKey(flashMap, value);
    }

    /**
     * AE off and on both yield {OFF, TORCH}, both auto-flash modes yield {AUTO}, always-flash
     * yields {ON}, and any other value yields an empty set.
     */
    public Set<FlashMode> getModesFor(int value) {
        Set<FlashMode> set = new HashSet<>();
        switch(value) {
            case CaptureResult.CONTROL_AE_MODE_OFF:
            case CaptureResult.CONTROL_AE_MODE_ON:
                set.add(FlashMode.OFF);
                set.add(FlashMode.TORCH);
                break;
            case CaptureResult.CONTROL_AE_MODE_ON_AUTO_FLASH:
                set.add(FlashMode.AUTO);
                break;
            case CaptureResult.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                set.add(FlashMode.ON);
                break;
            case CaptureResult.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE:
                set.add(FlashMode.AUTO);
                break;
        }
        return set;
    }

    /**
     * OFF and TORCH list the same AE modes, ON then OFF, and differ only in the second element, 0
     * versus 2; a null mFlash throws NullPointerException at the switch.
     */
    public List<Pair<Integer, Integer>> getFlashPairs(FlashMode mFlash) {
        List<Pair<Integer, Integer>> pairs = new ArrayList<>();
        switch (mFlash) {
            case OFF:
                pairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON, 0));
                pairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_OFF, 0));
                break;
            case ON:
                pairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH, 0));
                break;
            case AUTO:
                pairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH, 0));
                pairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE, 0));
                break;
            case TORCH:
                pairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON, 2));
                pairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_OFF, 2));
                break;
        }

        return pairs;
    }
}
