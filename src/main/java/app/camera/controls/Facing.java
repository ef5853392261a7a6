package app.camera.controls;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Which camera the view uses: the back one, the front one, or an external one.
 */
public enum Facing implements Control {
    BACK(0),
    FRONT(1),
    EXTERNAL(2);

    /** The value of this setting in layout attributes. */
    public final int value;

    Facing(int value) {
        this.value = value;
    }

    /** The back camera when the device has one, else the front camera. */
    public static Facing defaultFor(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return BACK;
        }
        return FRONT;
    }

    /** The facing with that attribute value, or null when none has it. */
    public static Facing find(int value) {
        for (Facing facing : values()) {
            if (facing.value == value) {
                return facing;
            }
        }
        return null;
    }
}
