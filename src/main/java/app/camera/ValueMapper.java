package app.camera;

import android.hardware.Camera;

import app.camera.controls.Facing;
import app.camera.controls.FlashMode;
import app.camera.controls.HdrMode;
import app.camera.controls.WhiteBalanceMode;

/**
 * Maps the camera view's settings to the values of the old camera API: camera facing ids and the
 * flash, white balance and scene mode strings of Camera.Parameters.
 */
public final class ValueMapper {

    /** The Camera API value of a setting, or null for an unknown one. */
    public Object map(Object control) {
        if (control instanceof Facing) {
            return control == Facing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        if (control instanceof FlashMode) {
            switch ((FlashMode) control) {
                case ON:
                    return Camera.Parameters.FLASH_MODE_ON;
                case AUTO:
                    return Camera.Parameters.FLASH_MODE_AUTO;
                case TORCH:
                    return Camera.Parameters.FLASH_MODE_TORCH;
                default:
                    return Camera.Parameters.FLASH_MODE_OFF;
            }
        }
        if (control instanceof WhiteBalanceMode) {
            switch ((WhiteBalanceMode) control) {
                case INCANDESCENT:
                    return Camera.Parameters.WHITE_BALANCE_INCANDESCENT;
                case FLUORESCENT:
                    return Camera.Parameters.WHITE_BALANCE_FLUORESCENT;
                case DAYLIGHT:
                    return Camera.Parameters.WHITE_BALANCE_DAYLIGHT;
                case CLOUDY:
                    return Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT;
                default:
                    return Camera.Parameters.WHITE_BALANCE_AUTO;
            }
        }
        if (control instanceof HdrMode) {
            return control == HdrMode.ON ? Camera.Parameters.SCENE_MODE_HDR : Camera.Parameters.SCENE_MODE_AUTO;
        }
        return null;
    }
}
