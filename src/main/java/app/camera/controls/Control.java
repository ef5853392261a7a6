package app.camera.controls;

/**
 * One setting of the camera view (flash, facing, white balance, HDR, audio, ...). Each is an enum
 * whose constants carry the value used for them in layout attributes.
 */
public interface Control {
}
