package app.camera.controls;

/**
 * The guide lines drawn over the preview: none, a 3x3 or 4x4 grid, or golden-ratio lines.
 */
public enum GridMode implements Control {
    OFF(0),
    DRAW_3X3(1),
    DRAW_4X4(2),
    DRAW_PHI(3);

    public static final GridMode DEFAULT = OFF;

    /** The value of this setting in layout attributes. */
    public final int value;

    GridMode(int value) {
        this.value = value;
    }

    /** The grid with that attribute value, or null when none has it. */
    public static GridMode find(int value) {
        for (GridMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
