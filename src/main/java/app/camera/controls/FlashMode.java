package app.camera.controls;

/**
 * Flash of the camera: off, on when taking a picture, automatic, or always on (torch).
 */
public enum FlashMode implements Control {
    OFF(0),
    ON(1),
    AUTO(2),
    TORCH(3);

    public static final FlashMode DEFAULT = OFF;

    /** The value of this setting in layout attributes. */
    public final int value;

    FlashMode(int value) {
        this.value = value;
    }

    /** The setting with that attribute value, or null when none has it. */
    public static FlashMode find(int value) {
        for (FlashMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
