package app.camera.controls;

/**
 * Whether the camera records sound with video.
 */
public enum AudioMode implements Control {
    OFF(0),
    ON(1);

    public static final AudioMode DEFAULT = OFF;

    /** The value of this setting in layout attributes. */
    public final int value;

    AudioMode(int value) {
        this.value = value;
    }

    /** The setting with that attribute value, or null when none has it. */
    public static AudioMode find(int value) {
        for (AudioMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
