package app.camera.controls;

/**
 * White balance of the camera: automatic or fixed for a kind of light.
 */
public enum WhiteBalanceMode implements Control {
    AUTO(0),
    INCANDESCENT(1),
    FLUORESCENT(2),
    DAYLIGHT(3),
    CLOUDY(4);

    public static final WhiteBalanceMode DEFAULT = AUTO;

    /** The value of this setting in layout attributes. */
    public final int value;

    WhiteBalanceMode(int value) {
        this.value = value;
    }

    /** The setting with that attribute value, or null when none has it. */
    public static WhiteBalanceMode find(int value) {
        for (WhiteBalanceMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
