package app.camera.controls;

/**
 * High dynamic range scene mode of the camera, off or on.
 */
public enum HdrMode implements Control {
    OFF(0),
    ON(1);

    public static final HdrMode DEFAULT = OFF;

    /** The value of this setting in layout attributes. */
    public final int value;

    HdrMode(int value) {
        this.value = value;
    }

    /** The setting with that attribute value, or null when none has it. */
    public static HdrMode find(int value) {
        for (HdrMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
