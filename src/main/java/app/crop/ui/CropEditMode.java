/*
 * Three crop edit modes, each carrying a fixed integer code from 1 to 3.
 */
package app.crop.ui;

public enum CropEditMode {
    CORNER_ADJUST(1),
    BORDER_ADJUST(2),
    CENTER_MOVE(3);

    public final int code;

    private CropEditMode(int key) {
        this.code = key;
    }
}
